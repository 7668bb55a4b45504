package com.netease.meixue.event;

/**
 * A follow toggle on a tag (or column) header: the resource type, the tag id and the state shown
 * at the time of the tap.
 */
public class TagFollowEvent {
    public final int type;
    public final String tagId;
    public final boolean followed;

    public TagFollowEvent(int type, String tagId, boolean followed) {
        this.type = type;
        this.tagId = tagId;
        this.followed = followed;
    }
}
