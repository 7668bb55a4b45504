/*
 * ButterKnife binder for SearchHistoryView: bind creates a SearchHistoryView_ViewBinding, which
 * fills the view's child fields and is returned as the Unbinder.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryView_ViewBinder implements ViewBinder<SearchHistoryView> {
    @Override 
    public Unbinder bind(Finder finder, SearchHistoryView target, Object source) {
        return new SearchHistoryView_ViewBinding<>(target, finder, source);
    }
}
