/*
 * A short view of a resource: its id, title, image URL and int type. These are exposed both as
 * public fields and through getter and setter pairs that only read and write them, with no checks.
 */
package com.netease.meixue.data.model;

public class ResourceSummary {

    public String id;

    public String title;

    public String imageUrl;

    public int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
