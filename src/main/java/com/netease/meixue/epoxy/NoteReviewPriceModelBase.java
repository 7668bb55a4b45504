package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;

/**
 * Binds only the price part of note. getDefaultLayout() gives the layout and createNewHolder() a new holder on each call.
 */
public class NoteReviewPriceModelBase extends EpoxyModelWithHolder<NoteReviewPriceHolder> {
    Note note;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_note_review;
    }

    @Override
    protected NoteReviewPriceHolder createNewHolder() {
        return new NoteReviewPriceHolder();
    }

    @Override
    public void bind(NoteReviewPriceHolder holder) {
        holder.bindPrice(note);
    }
}
