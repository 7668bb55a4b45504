/*
 * Model for a note card whose layout is chosen by type. The constructor fixes the type, the two
 * event subjects and the display mode, and all of them are handed to NoteHolder when it is
 * created. update stores the note and position that bind later passes to the holder, and it
 * records the note's id for getNoteId. update has to run before the model is bound, since bind
 * reads those fields and getNoteId returns null until then.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;

public class NoteModel2 extends EpoxyModelWithHolder<NoteHolder> {

    private Note note;
    private int position;
    private int type = 1;

    private String noteId;

    private rx.subjects.PublishSubject<RepoViewData> noteListener;
    private rx.subjects.PublishSubject<RepoTrackData> headerListener;

    private int displayMode;

    public NoteModel2(int type, rx.subjects.PublishSubject<RepoViewData> noteListener, rx.subjects.PublishSubject<RepoTrackData> headerListener, int displayMode) {
        this.type = type;
        this.noteListener = noteListener;
        this.headerListener = headerListener;
        this.displayMode = displayMode;
    }

    @Override
    protected NoteHolder createNewHolder() {
        // The subjects and mode go to the holder once, at creation, not on each bind.
        return new NoteHolder(type, noteListener, headerListener, displayMode);
    }

    @Override
    protected int getDefaultLayout() {
        int resId;
        // type 2 uses the "my note" layout, every other type the common one
        switch (type) {
            case 2:
                resId = R.layout.vh_note_my;
                break;
            default:
                resId = R.layout.vh_note_common;
        }
        return resId;
    }

    @Override
    public void bind(NoteHolder holder) {
        holder.bindNote(note, position);
    }

    /**
     * These fields are not part of any equals shown here, so changing the note does not go through
     * Epoxy's mutation checks.
     */
    public void update(Note note, int position) {
        this.note = note;
        this.position = position;

        // The id is stored at update time, so getNoteId needs no note; a null note throws here.
        noteId = note.getId();
    }

    public String getNoteId() {
        return noteId;
    }
}
