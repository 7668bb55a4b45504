package com.netease.meixue.event;

import android.view.View;

import com.netease.meixue.data.model.tag.TagContent;

/**
 * A tap on a note's praise icon: the note (already toggled), its position and the tapped view.
 */
public class NoteLikeEvent {
    public final TagContent.Note note;
    public final int position;
    public final View view;

    public NoteLikeEvent(TagContent.Note note, int position, View view) {
        this.note = note;
        this.position = position;
        this.view = view;
    }
}
