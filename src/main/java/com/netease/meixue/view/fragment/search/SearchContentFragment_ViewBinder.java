/*
 * ButterKnife binder for SearchContentFragment: bind creates a SearchContentFragment_ViewBinding,
 * which fills the fragment's view fields from source and is returned as the Unbinder.
 */
package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchContentFragment_ViewBinder implements ViewBinder<SearchContentFragment> {
    @Override 
    public Unbinder bind(Finder finder, SearchContentFragment target, Object source) {
        return new SearchContentFragment_ViewBinding<>(target, finder, source);
    }
}
