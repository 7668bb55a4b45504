/*
 * Ties a note at a list position to its View, built from either a NoteSummary or a
 * TagContent.Note.
 */
package com.netease.meixue.event;

import android.view.View;

import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.tag.TagContent;

public class NoteCell {
    public NoteSummary summary;
    public TagContent.Note note;

    public int position;
    public View view;

    /**
     * Leaves note null, so readers must check which of summary and note is set.
     */
    public NoteCell(NoteSummary summary, int position, View view) {
        this.summary = summary;
        this.position = position;
        this.view = view;
    }

    /**
     * Leaves summary null, mirroring the other constructor.
     */
    public NoteCell(TagContent.Note note, int position, View view) {

        this.note = note;
        this.position = position;
        this.view = view;
    }
}
