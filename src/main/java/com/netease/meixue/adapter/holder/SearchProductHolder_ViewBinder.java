/*
 * Hands a holder and its view source to a new SearchProductHolder_ViewBinding, which fills the
 * view fields and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProductHolder_ViewBinder implements ViewBinder<SearchProductHolder> {
    @Override public Unbinder bind(Finder finder, SearchProductHolder target, Object source) {
        return new SearchProductHolder_ViewBinding<>(target, finder, source);
    }
}
