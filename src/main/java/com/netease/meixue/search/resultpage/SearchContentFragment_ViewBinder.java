/*
 * Butter Knife entry point for SearchContentFragment: bind builds a
 * SearchContentFragment_ViewBinding, whose constructor fills the fragment's three view fields from
 * source.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchContentFragment_ViewBinder implements ViewBinder<SearchContentFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchContentFragment target, Object source) {
    return new SearchContentFragment_ViewBinding<>(target, finder, source);
  }
}
