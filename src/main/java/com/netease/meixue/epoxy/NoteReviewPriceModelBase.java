package com.netease.meixue.epoxy;

import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;

/**
 * Binds only the price part of note. d() gives the layout and l() a new holder on each call.
 */
public class NoteReviewPriceModelBase extends p<NoteReviewPriceHolder> {
    Note note;

    @Override
    protected int d() {
        return R.layout.holder_note_review;
    }

    @Override
    protected NoteReviewPriceHolder l() {
        return new NoteReviewPriceHolder();
    }

    @Override
    public void a(NoteReviewPriceHolder holder) {
        holder.bindPrice(note);
    }
}
