package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this holder's seven view fields.
 */
public final class ReceivedMentionHolder_ViewBinder implements e_2<ReceivedMentionHolder> {
    @Override
    public Unbinder a(b_2 finder, ReceivedMentionHolder target, Object source) {
        return new ReceivedMentionHolder_ViewBinding(target, finder, source);
    }
}
