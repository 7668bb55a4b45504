/*
 * Holds the note row's state in package-private fields that the subclass setters fill, and renders
 * it by passing all seven values to the holder's bindNote in a single call.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteActionListener;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.AccountManager;

public class DetailsProductNoteModelBase extends DetailsProductSectionModel<DetailsProductNoteHolder> {
    Note note;
    boolean isLast;
    int position;
    boolean showComments;
    AccountManager accountManager;
    NoteActionListener likeClickListener;

    RxBus rxBus;


    @Override
    protected DetailsProductNoteHolder createNewHolder() {
        return new DetailsProductNoteHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_note;
    }

    /**
     * The argument order differs from the field order: isLast comes before the listener, and
     * position comes before the bus.
     */
    @Override
    public void bind(DetailsProductNoteHolder holder) {
        holder.bindNote(note, isLast, likeClickListener, showComments, position, rxBus, accountManager);
    }



}
