/*
 * Returns a SearchRepoFragment_ViewBinding, which binds the list and state view as soon as it is
 * constructed.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRepoFragment_ViewBinder implements ViewBinder<SearchRepoFragment> {
    @Override public Unbinder bind(Finder finder, SearchRepoFragment target, Object source) {
        return new SearchRepoFragment_ViewBinding<>(target, finder, source);
    }
}
