/*
 * Binds one note row: Epoxy's bind hands the note, bus, position, account manager and navigator to
 * SimpleNoteHolder.bind in a single call, using the vh_simpe_note layout.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class BaseSimpleNoteModel extends EpoxyModelWithHolder<SimpleNoteHolder> {
    ActivityNavigator navigator;
    RxBus rxBus;
    AccountManager accountManager;
    Note note;
    int position;

    @Override
    public void bind(SimpleNoteHolder holder) {
        bindHolder(holder);
    }

    protected SimpleNoteHolder createNewHolder() {
        return new SimpleNoteHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_simpe_note;
    }

    /**
     * Every field is read at call time, so any still unset reaches the holder as null, or as 0 for
     * position.
     */
    public void bindHolder(SimpleNoteHolder holder) {
        holder.bind(note, rxBus, position, accountManager, navigator);
    }
}
