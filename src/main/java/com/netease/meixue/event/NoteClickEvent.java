package com.netease.meixue.event;

import android.view.View;

import com.netease.meixue.data.model.NoteSummary;

/**
 * A tap on a note card: the note, the card's position, the view tapped (for a shared-element
 * transition, may be null) and extra data for the opened page.
 */
public class NoteClickEvent {
    public NoteSummary note;
    public int position;
    public View sharedView;
    public String sharedExtra;
    public String abtest;
    public String pvid;

    public NoteClickEvent(NoteSummary note, int position, View sharedView, String sharedExtra) {
        this.note = note;
        this.position = position;
        this.sharedView = sharedView;
        this.sharedExtra = sharedExtra;
        if (note != null) {
            this.abtest = note.abtest;
            this.pvid = note.pvid;
        }
    }
}
