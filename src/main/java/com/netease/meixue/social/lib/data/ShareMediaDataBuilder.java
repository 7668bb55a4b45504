/*
 * Collects share fields through chained setters and turns them into the matching ShareMediaData
 * subclass. build picks the subclass from the explicit type when it is one of the four known type
 * strings, and otherwise infers it in buildDefault from which content fields are filled. Either
 * way, the common fields are copied onto the result afterwards.
 */
package com.netease.meixue.social.lib.data;

import android.text.TextUtils;

public class ShareMediaDataBuilder {
    private String title;
    private String summary;
    private byte[] thumbnail;
    private String imageUrl;
    private String videoUrl;
    private String videoPath;
    private String imagePath;
    private String webPageUrl;
    private String text;

    /**
     * Optional; when it is empty or not one of the four type strings, build infers the subclass
     * instead.
     */
    private String type;


    public ShareMediaDataBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public ShareMediaDataBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareMediaDataBuilder setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public ShareMediaDataBuilder setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public ShareMediaDataBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareMediaDataBuilder setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public ShareMediaDataBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ShareMediaDataBuilder setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
        return this;
    }

    /**
     * When a known type is set, only the type decides the subclass. For example, setType("video")
     * with only setImagePath still yields a VideoMediaData, and the image path is dropped.
     */
    public ShareMediaData build() {
        ShareMediaData shareMediaData = null;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case ShareMediaData.SHARE_TYPE_IMAGE:
                    shareMediaData = new ImageMediaData();
                    ((ImageMediaData) shareMediaData).imagePath = imagePath;
                    break;
                case ShareMediaData.SHARE_TYPE_VIDEO:
                    shareMediaData = new VideoMediaData();
                    ((VideoMediaData) shareMediaData).targetUrl = videoUrl;
                    ((VideoMediaData) shareMediaData).videoPath = videoPath;
                    break;
                case ShareMediaData.SHARE_TYPE_WEB_PAGE:
                    shareMediaData = new WebPageMediaData();
                    ((WebPageMediaData) shareMediaData).targetUrl = webPageUrl;
                    break;
                case ShareMediaData.SHARE_TYPE_TEXT:
                    shareMediaData = new TextMediaData();
                    ((TextMediaData) shareMediaData).text = text;
                    break;
                default:
                    shareMediaData = buildDefault();
                    break;
            }
        } else {
            shareMediaData = buildDefault();
        }
        // Setting the common fields after the switch means every branch, including buildDefault,
        // gets them.
        shareMediaData.imageUrl = imageUrl;
        shareMediaData.summary = summary;
        shareMediaData.thumbnail = thumbnail;
        shareMediaData.title = title;
        return shareMediaData;
    }

    private ShareMediaData buildDefault() {
        ShareMediaData shareMediaData = null;
        // Inference order is video, then image, then web page, with text as the fallback. For
        // example, with both imagePath and webPageUrl set the result is an ImageMediaData. Empty
        // strings count as unset.
        if (!TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(videoPath)) {
            shareMediaData = new VideoMediaData();
            ((VideoMediaData) shareMediaData).targetUrl = videoUrl;
            ((VideoMediaData) shareMediaData).videoPath = videoPath;
        } else if (!TextUtils.isEmpty(imagePath)) {
            shareMediaData = new ImageMediaData();
            ((ImageMediaData) shareMediaData).imagePath = imagePath;
        } else if (!TextUtils.isEmpty(webPageUrl)) {
            shareMediaData = new WebPageMediaData();
            ((WebPageMediaData) shareMediaData).targetUrl = webPageUrl;
        } else {
            shareMediaData = new TextMediaData();
            ((TextMediaData) shareMediaData).text = text;
        }
        return shareMediaData;
    }

}
