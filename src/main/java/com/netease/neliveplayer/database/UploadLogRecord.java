package com.netease.neliveplayer.database;

/** One SDK log kept for upload: the SDK info and log text, its upload status and creation time. */
public class UploadLogRecord {
    public int id;
    public String sdkInfo;
    public String sdkLog;
    public int status;
    public String createTime;
}
