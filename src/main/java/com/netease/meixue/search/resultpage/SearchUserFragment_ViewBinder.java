package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills the fragment's views and later clears them.
 */
public final class SearchUserFragment_ViewBinder implements e_2<SearchUserFragment> {
  @Override
  public Unbinder a(b_2 finder, SearchUserFragment target, Object source) {
    return new SearchUserFragment_ViewBinding<>(target, finder, source);
  }
}
