/*
 * Abstract holder of a NoteMedia and an RxBus. bind hands both to the holder, while a subclass
 * picks the layout and the holder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.utils.RxBus;

public abstract class DetailsNoteCardModelBase extends EpoxyModelWithHolder<DetailsNoteCardHolder> {
    NoteMedia noteMedia;

    RxBus bus;

    @Override
    public void bind(DetailsNoteCardHolder holder) {
        holder.bind(noteMedia, bus);
    }
}
