package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that looks up SearchVideoFragment's refresh frame, result list and state
 * view in the given source.
 */
public final class SearchVideoFragment_ViewBinder implements ViewBinder<SearchVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchVideoFragment target, Object source) {
    return new SearchVideoFragment_ViewBinding<>(target, finder, source);
  }
}
