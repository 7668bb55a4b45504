package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchRepoFragment_ViewBinder implements butterknife.internal.ViewBinder<SearchRepoFragment> {
  /**
   * Creates a fresh binding on every call and passes finder and source through unchanged.
   */
  @Override public Unbinder bind(butterknife.internal.Finder finder, SearchRepoFragment target, Object source) {
    return new SearchRepoFragment_ViewBinding<>(target, finder, source);
  }
}
