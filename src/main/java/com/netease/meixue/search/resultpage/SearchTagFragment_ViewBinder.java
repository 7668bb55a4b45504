package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills the fragment's views and later clears them.
 */
public final class SearchTagFragment_ViewBinder implements e_2<SearchTagFragment> {
  @Override
  public Unbinder a(b_2 finder, SearchTagFragment target, Object source) {
    return new SearchTagFragment_ViewBinding<>(target, finder, source);
  }
}
