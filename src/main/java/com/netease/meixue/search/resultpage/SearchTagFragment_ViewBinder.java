package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that looks up SearchTagFragment's recycler view and divider in the given
 * source and returns it as the Unbinder.
 */
public final class SearchTagFragment_ViewBinder implements ViewBinder<SearchTagFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchTagFragment target, Object source) {
    return new SearchTagFragment_ViewBinding<>(target, finder, source);
  }
}
