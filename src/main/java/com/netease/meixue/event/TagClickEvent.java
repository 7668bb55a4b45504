package com.netease.meixue.event;

import com.netease.meixue.data.model.Tag;

/**
 * A tap on a tag of a note.
 */
public class TagClickEvent {
    public final Tag tag;

    public TagClickEvent(Tag tag) {
        this.tag = tag;
    }
}
