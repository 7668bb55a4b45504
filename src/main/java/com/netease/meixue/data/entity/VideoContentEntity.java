/*
 * Plain data holder for one video's metadata and playback sources. Three groups named shd, sd and
 * hd each carry a URL and a size for the Flv, Mp4 and Hls formats, and the download fields mirror
 * that grid plus the original file.
 */
package com.netease.meixue.data.entity;

public class VideoContentEntity {

    public String videoName;
    public String description;
    public long duration;
    public long initialSize;
    public int typeId;
    public String typeName;
    public long createTime;
    public long updateTime;
    public long completeTime;
    public int status;
    public String origUrl;
    public String snapshotUrl;

    /**
     * Sizes are longs, so a size that is never assigned reads as 0. The shd, sd and hd groups
     * repeat this same six-field shape.
     */
    public String shdFlvUrl;
    public String shdMp4Url;
    public String shdHlsUrl;
    public long shdFlvSize;
    public long shdMp4Size;
    public long shdHlsSize;

    public String sdFlvUrl;
    public String sdMp4Url;
    public String sdHlsUrl;
    public long sdFlvSize;
    public long sdMp4Size;
    public long sdHlsSize;

    public String hdFlvUrl;
    public String hdMp4Url;
    public String hdHlsUrl;
    public long hdFlvSize;
    public long hdMp4Size;
    public long hdHlsSize;

    public String downloadOrigUrl;
    public String downloadShdFlvUrl;
    public String downloadShdMp4Url;
    public String downloadShdHlsUrl;
    public String downloadSdFlvUrl;
    public String downloadSdMp4Url;
    public String downloadSdHlsUrl;
    public String downloadHdFlvUrl;
    public String downloadHdMp4Url;
    public String downloadHdHlsUrl;
}
