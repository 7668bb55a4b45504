/*
 * Hands SearchBrandHolder binding to SearchBrandHolder_ViewBinding, which finds all three views at
 * once and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchBrandHolder_ViewBinder implements ViewBinder<SearchBrandHolder> {
    @Override
    public Unbinder bind(Finder finder, SearchBrandHolder target, Object source) {
        return new SearchBrandHolder_ViewBinding(target, finder, source);
    }
}
