/*
 * Lets ButterKnife bind a SearchRecHeader: bind returns a new binding that assigns hint and can
 * later release it.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecHeader_ViewBinder implements ViewBinder<SearchRecHeader> {
  @Override
  public Unbinder bind(Finder finder, SearchRecHeader target, Object source) {
    return new SearchRecHeader_ViewBinding<>(target, finder, source);
  }
}
