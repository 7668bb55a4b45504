/*
 * Feed entry for a comment that adds the id and int type of what it refers to, plus its ImageMedia
 * list; getImages returns the stored list reference, or null when none was set.
 */
package com.netease.meixue.data.model.feed;

import com.netease.meixue.data.model.ImageMedia;
import java.util.List;

public class CommentFeed extends Feed {

    public String refId;

    public int refType;

    public List<ImageMedia> images;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public List<ImageMedia> getImages() {
        return images;
    }

    public void setImages(List<ImageMedia> images) {
        this.images = images;
    }
}
