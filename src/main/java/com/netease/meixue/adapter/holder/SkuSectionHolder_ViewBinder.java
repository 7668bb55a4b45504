/*
 * Hands a holder and its view source to a new SkuSectionHolder_ViewBinding, which fills its field
 * and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkuSectionHolder_ViewBinder implements ViewBinder<SkuSectionHolder> {
    @Override public Unbinder bind(Finder finder, SkuSectionHolder target, Object source) {
        return new SkuSectionHolder_ViewBinding<>(target, finder, source);
    }
}
