/*
 * Base model for a note's image block: NoteDetailImageModel sets images, bus and essenceStatus,
 * and bind forwards them to NoteDetailImageHolder.bindImages in the vh_note_detail_image layout.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class BaseNoteDetailImageModel extends EpoxyModelWithHolder<NoteDetailImageHolder> {

    List<String> images;

    RxBus bus;

    int essenceStatus;

    @Override
    protected NoteDetailImageHolder createNewHolder() {
        return new NoteDetailImageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_note_detail_image;
    }

    @Override
    public void bind(NoteDetailImageHolder holder) {
        // The first argument is always null here; only the list, bus and status come from this
        // model.
        holder.bindImages(null, images, bus, essenceStatus);
    }
}
