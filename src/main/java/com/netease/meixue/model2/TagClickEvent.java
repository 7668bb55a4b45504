package com.netease.meixue.model2;

/**
 * A tap on a note tag filter of a product page: the tag id and its place in the tag row.
 */
public class TagClickEvent {
    private final int tagId;
    private final int location;

    public TagClickEvent(int tagId, int location) {
        this.tagId = tagId;
        this.location = location;
    }

    public int getTagId() {
        return tagId;
    }

    public int getLocation() {
        return location;
    }
}
