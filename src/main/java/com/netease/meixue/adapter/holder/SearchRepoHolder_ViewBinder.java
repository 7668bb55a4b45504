/*
 * Hands a holder and its view source to a new SearchRepoHolder_ViewBinding, which fills the view
 * fields and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRepoHolder_ViewBinder implements ViewBinder<SearchRepoHolder> {
    @Override public Unbinder bind(Finder finder, SearchRepoHolder target, Object source) {
        return new SearchRepoHolder_ViewBinding<>(target, finder, source);
    }
}
