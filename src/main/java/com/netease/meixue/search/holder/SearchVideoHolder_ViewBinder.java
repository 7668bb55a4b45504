/*
 * Lets ButterKnife bind a SearchVideoHolder: bind returns a new binding that assigns its seven
 * views and can later release them.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchVideoHolder_ViewBinder implements ViewBinder<SearchVideoHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchVideoHolder target, Object source) {
    return new SearchVideoHolder_ViewBinding<>(target, finder, source);
  }
}
