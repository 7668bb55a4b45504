/*
 * Hands ReceivedMentionHolder binding to ReceivedMentionHolder_ViewBinding, which finds all seven
 * views in its constructor and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedMentionHolder_ViewBinder implements ViewBinder<ReceivedMentionHolder> {
    @Override
    public Unbinder bind(Finder finder, ReceivedMentionHolder target, Object source) {
        return new ReceivedMentionHolder_ViewBinding(target, finder, source);
    }
}
