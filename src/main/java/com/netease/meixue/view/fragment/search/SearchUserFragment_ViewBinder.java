package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchUserFragment_ViewBinder implements butterknife.internal.ViewBinder<SearchUserFragment> {
  /**
   * Creates a fresh binding on every call and passes finder and source through unchanged.
   */
  @Override public Unbinder bind(butterknife.internal.Finder finder, SearchUserFragment target, Object source) {
    return new SearchUserFragment_ViewBinding<>(target, finder, source);
  }
}
