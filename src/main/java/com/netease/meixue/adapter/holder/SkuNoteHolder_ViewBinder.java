/*
 * Hands a holder and its view source to a new SkuNoteHolder_ViewBinding, which fills its field and
 * is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkuNoteHolder_ViewBinder implements ViewBinder<SkuNoteHolder> {
    @Override public Unbinder bind(Finder finder, SkuNoteHolder target, Object source) {
        return new SkuNoteHolder_ViewBinding<>(target, finder, source);
    }
}
