/*
 * Hands a holder and its view source to a new SectionContentHolder_ViewBinding, which fills its
 * fields and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SectionContentHolder_ViewBinder implements ViewBinder<SectionContentHolder> {
    @Override public Unbinder bind(Finder finder, SectionContentHolder target, Object source) {
        return new SectionContentHolder_ViewBinding<>(target, finder, source);
    }
}
