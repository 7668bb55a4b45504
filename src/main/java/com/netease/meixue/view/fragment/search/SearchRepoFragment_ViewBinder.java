package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchRepoFragment_ViewBinder implements butterknife.a.c_2<SearchRepoFragment> {
  /**
   * Creates a fresh binding on every call and passes finder and source through unchanged.
   */
  @Override public Unbinder a(butterknife.a.b_2 finder, SearchRepoFragment target, Object source) {
    return new SearchRepoFragment_ViewBinding<>(target, finder, source);
  }
}
