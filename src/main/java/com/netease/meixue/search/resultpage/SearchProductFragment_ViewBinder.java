/*
 * Creates a SearchProductFragment_ViewBinding for the target, so its views are bound as soon as
 * bind is called.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProductFragment_ViewBinder implements ViewBinder<SearchProductFragment> {
    @Override public Unbinder bind(Finder finder, SearchProductFragment target, Object source) {
        return new SearchProductFragment_ViewBinding<>(target, finder, source);
    }
}
