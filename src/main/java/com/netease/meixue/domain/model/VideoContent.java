package com.netease.meixue.domain.model;

public class VideoContent {
    public int status;
    public long createTime;
    public long updateTime;
    public long completeTime;
    /**
     * Each of hls, mp4 and flv has shd, hd and sd URLs, each with its own long size. origUrl has
     * no size field.
     */
    public long initialSize;      // 文件大小
    public String typeName;
    public int typeId;
    public long duration;
    public String videoName;
    public String description;

    // hls
    public String shdHlsUrl;          // shd hls url
    public String hdHlsUrl;          // hd hls url
    public String sdHlsUrl;          // sd hls url
    public String origUrl;          // original url

    // mp4
    public String shdMp4Url;          // shd mp4 url
    public String hdMp4Url;          // hd mp4 url
    public String sdMp4Url;          // sd mp4 url
    public long shdMp4Size;           // shd mp4 文件大小
    public long hdMp4Size;            // hd mp4 文件大小
    public long sdMp4Size;            // sd mp4 文件大小

    // flv
    public String shdFlvUrl;          // shd flv url
    public String hdFlvUrl;          // hd flv url
    public String sdFlvUrl;          // sd flv url

    public long shdHlsSize;           // shd hls 文件大小
    public long hdHlsSize;           // hd hls 文件大小
    public long sdHlsSize;           // sd hls 文件大小

    public long shdFlvSize;           // shd flv 文件大小
    public long hdFlvSize;           // hd flv 文件大小
    public long sdFlvSize;           // sd flv 文件大小

    public String snapshotUrl;          // 截图地址

    /**
     * The download URLs are separate fields from the playback URLs above and are not derived from
     * them.
     */
    public String downloadShdMp4Url;
    public String downloadHdMp4Url;
    public String downloadSdMp4Url;

    public String downloadOrigUrl;

    public String downloadSdHlsUrl;
    public String downloadHdHlsUrl;
    public String downloadShdHlsUrl;

    public String downloadSdFlvUrl;
    public String downloadHdFlvUrl;
    public String downloadShdFlvUrl;
}
