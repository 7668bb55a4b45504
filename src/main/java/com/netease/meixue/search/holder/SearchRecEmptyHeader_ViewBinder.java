/*
 * Lets ButterKnife bind a SearchRecEmptyHeader: bind returns a new binding that assigns the hint
 * view and can later release it.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecEmptyHeader_ViewBinder implements ViewBinder<SearchRecEmptyHeader> {
  @Override
  public Unbinder bind(Finder finder, SearchRecEmptyHeader target, Object source) {
    return new SearchRecEmptyHeader_ViewBinding<>(target, finder, source);
  }
}
