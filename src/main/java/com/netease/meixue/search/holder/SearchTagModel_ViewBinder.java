/*
 * Lets ButterKnife bind a SearchTagModel: bind returns a new binding for its cover, title and sub
 * views.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTagModel_ViewBinder implements ViewBinder<SearchTagModel> {
  @Override
  public Unbinder bind(Finder finder, SearchTagModel target, Object source) {
    return new SearchTagModel_ViewBinding<>(target, finder, source);
  }
}
