/*
 * A comment the user received, with its id, kind, text, time, sender and attached images. All
 * members are plain field accessors with no checks, so a missing user or images list stays null.
 */
package com.netease.meixue.data.model;

import java.util.List;

/**
 * A comment received by the user; type is 1 for a reply, 2 for a feed comment, 3 for a dynamic.
 */
public class ReceivedComment {

    public String id;

    public int type;

    public String content;

    /**
     * Kept as a long exactly as received. The field and its accessors use the spelling creatTime.
     */
    public long creatTime;

    public UserSummary user;

    public List<ImageMedia> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public UserSummary getUser() {
        return user;
    }

    public void setUser(UserSummary user) {
        this.user = user;
    }

    public List<ImageMedia> getImages() {
        return images;
    }

    public void setImages(List<ImageMedia> images) {
        this.images = images;
    }
}
