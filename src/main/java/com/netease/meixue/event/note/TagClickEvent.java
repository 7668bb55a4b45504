package com.netease.meixue.event.note;

import com.netease.meixue.model.note2.Note2EditTag;

/**
 * A tap on a scene tag in the note editor, with the row position captured at bind time.
 */
public class TagClickEvent {
    public final Note2EditTag tag;
    public final int position;

    public TagClickEvent(Note2EditTag tag, int position) {
        this.tag = tag;
        this.position = position;
    }
}
