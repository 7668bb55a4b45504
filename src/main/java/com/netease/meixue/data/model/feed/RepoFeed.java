/*
 * Feed entry for a repo that adds an image URL, a cover attachment URL, a text and an int
 * coverImageSource, each with a plain getter and setter.
 */
package com.netease.meixue.data.model.feed;

public class RepoFeed extends Feed {

    public String imageUrl;

    public String coverAttachmentUrl;

    public String text;

    /**
     * This has the same name and type as RepoContent.coverImageSource; the value is stored as
     * given, with no check.
     */
    public int coverImageSource;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCoverAttachmentUrl() {
        return coverAttachmentUrl;
    }

    public void setCoverAttachmentUrl(String coverAttachmentUrl) {
        this.coverAttachmentUrl = coverAttachmentUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCoverImageSource() {
        return coverImageSource;
    }

    public void setCoverImageSource(int coverImageSource) {
        this.coverImageSource = coverImageSource;
    }
}
