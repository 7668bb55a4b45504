/*
 * Hands a holder and its view source to a new SectionHolder_ViewBinding, which fills the title
 * field and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SectionHolder_ViewBinder implements ViewBinder<SectionHolder> {
    @Override public Unbinder bind(Finder finder, SectionHolder target, Object source) {
        return new SectionHolder_ViewBinding<>(target, finder, source);
    }
}
