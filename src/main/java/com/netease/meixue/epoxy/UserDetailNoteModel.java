/*
 * Note row in a user detail list that inflates vh_user_detail_note and, on bind, hands the holder
 * note, lastNote, the bus, the position and both callbacks in a single call.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class UserDetailNoteModel extends com.airbnb.epoxy.EpoxyModelWithHolder<UserDetailNoteHolder> {

    RxBus rxBus;

    AccountManager callback;

    ActivityNavigator noteCallback;

    Note note;

    Note lastNote;

    int position;


    @Override
    protected UserDetailNoteHolder createNewHolder() {
        return new UserDetailNoteHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_user_detail_note;
    }

    @Override
    public void bind(UserDetailNoteHolder holder) {
        holder.bind(note, lastNote, rxBus, position, callback, noteCallback);
    }
}
