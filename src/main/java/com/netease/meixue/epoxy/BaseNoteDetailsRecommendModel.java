/*
 * Base model for one row holding two recommended notes side by side. NoteDetailsRecommendModel
 * sets each note with its list position, plus the note and user ids, and bind passes all six in
 * that order to NoteDetailsRecommendHolder.bind.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.NoteSummary;

public class BaseNoteDetailsRecommendModel extends EpoxyModelWithHolder<NoteDetailsRecommendHolder> {

    NoteSummary leftNote;

    NoteSummary rightNote;

    /**
     * The left and right positions are stored apart from the notes so that each card can report
     * its own index.
     */
    int leftPosition;

    int rightPosition;

    String noteId;

    String userId;

    @Override
    protected NoteDetailsRecommendHolder createNewHolder() {
        return new NoteDetailsRecommendHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_note_recommend;
    }

    @Override
    public void bind(NoteDetailsRecommendHolder holder) {
        holder.bind(leftNote, rightNote, leftPosition, rightPosition, noteId, userId);
    }
}
