package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills the fragment's views and later clears them.
 */
public final class SearchVideoFragment_ViewBinder implements e_2<SearchVideoFragment> {
  @Override
  public Unbinder a(b_2 finder, SearchVideoFragment target, Object source) {
    return new SearchVideoFragment_ViewBinding<>(target, finder, source);
  }
}
