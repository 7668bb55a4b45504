package com.netease.meixue.epoxy;

import com.airbnb.epoxy.p;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.utils.RxBus;

/**
 * Abstract: holder and layout come from the subclass; bind receives noteMedia and bus.
 */
public abstract class DetailsNoteCardModelBase extends p<DetailsNoteCardHolder> {
    NoteMedia noteMedia;

    RxBus bus;

    @Override
    public void a(DetailsNoteCardHolder holder) {
        holder.bind(noteMedia, bus);
    }
}
