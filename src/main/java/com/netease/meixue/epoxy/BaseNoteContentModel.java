/*
 * Base model for a note's body: NoteContentModel fills note, bus and currentPage through its
 * setters, and bind passes all three unchanged to NoteContentHolder.bindNote in the
 * holder_note_content layout.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.utils.RxBus;

public class BaseNoteContentModel extends EpoxyModelWithHolder<NoteContentHolder> {
    Note note;

    RxBus bus;

    Object currentPage;

    @Override
    protected NoteContentHolder createNewHolder() {
        return new NoteContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_note_content;
    }

    @Override
    public void bind(NoteContentHolder holder) {
        holder.bindNote(note, bus, currentPage);
    }

}
