package com.netease.meixue.event.note;

import com.netease.meixue.data.model.Tag;

/**
 * A tap on a note-editor tag's delete action.
 */
public class DeleteTagEvent {
    public final Tag tag;

    public DeleteTagEvent(Tag tag) {
        this.tag = tag;
    }
}
