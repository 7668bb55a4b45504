package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that looks up SearchUserFragment's result list and state view in the given
 * source and returns it as the Unbinder.
 */
public final class SearchUserFragment_ViewBinder implements ViewBinder<SearchUserFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchUserFragment target, Object source) {
    return new SearchUserFragment_ViewBinding<>(target, finder, source);
  }
}
