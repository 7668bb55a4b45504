/*
 * Lets ButterKnife bind a SearchProductRecHeader: bind returns a new binding that assigns its hint
 * view and can later release it.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProductRecHeader_ViewBinder implements ViewBinder<SearchProductRecHeader> {
  @Override
  public Unbinder bind(Finder finder, SearchProductRecHeader target, Object source) {
    return new SearchProductRecHeader_ViewBinding<>(target, finder, source);
  }
}
