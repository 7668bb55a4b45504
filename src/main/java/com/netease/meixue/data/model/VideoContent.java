/*
 * Gson fills this description of one video's playback and download files. It covers the hd, shd
 * and sd prefixes, each in Mp4, Flv and Hls, along with sizes and timestamps.
 */
package com.netease.meixue.data.model;

public class VideoContent {

    public String origUrl;
    public String snapshotUrl;
    public String videoName;
    public String hdMp4Url;
    public String hdFlvUrl;
    public String hdHlsUrl;
    public String shdMp4Url;
    public String shdFlvUrl;
    public String shdHlsUrl;
    public String sdMp4Url;
    public String sdFlvUrl;
    public String sdHlsUrl;
    /**
     * The download URLs mirror the playback URLs above one for one, each with a download prefix.
     */
    public String downloadOrigUrl;
    public String downloadHdMp4Url;
    public String downloadHdFlvUrl;
    public String downloadHdHlsUrl;
    public String downloadShdMp4Url;
    public String downloadShdFlvUrl;
    public String downloadShdHlsUrl;
    public String downloadSdMp4Url;
    public String downloadSdFlvUrl;
    public String downloadSdHlsUrl;
    /**
     * The sizes follow the same prefix and format grid as the URLs. This class has no equals
     * override, so VideoDetail compares these objects by identity.
     */
    public long initialSize;
    public long duration;
    public long hdMp4Size;
    public long hdFlvSize;
    public long hdHlsSize;
    public long shdMp4Size;
    public long shdFlvSize;
    public long shdHlsSize;
    public long sdMp4Size;
    public long sdFlvSize;
    public long sdHlsSize;
    public int typeId;
    public long createTime;
    public long updateTime;
    public long completeTime;
    public int status;
    public String description;
    public String typeName;
}
