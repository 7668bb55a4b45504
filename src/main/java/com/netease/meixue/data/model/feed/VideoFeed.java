/*
 * Feed entry for a video that adds a cover URL string, a long duration, an int mode and a long
 * read count.
 */
package com.netease.meixue.data.model.feed;

public class VideoFeed extends Feed {

    public String cover;

    public long duration;

    public int mode;

    /**
     * The count is a long, so values above Integer.MAX_VALUE fit without overflow.
     */
    public long readCount;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }
}
