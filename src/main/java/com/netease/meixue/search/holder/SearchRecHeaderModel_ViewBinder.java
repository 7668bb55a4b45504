/*
 * Lets ButterKnife bind a SearchRecHeaderModel: bind returns a new binding that assigns the
 * model's hint view and can later release it.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchRecHeaderModel_ViewBinder implements ViewBinder<SearchRecHeaderModel> {
  @Override
  public Unbinder bind(Finder finder, SearchRecHeaderModel target, Object source) {
    return new SearchRecHeaderModel_ViewBinding<>(target, finder, source);
  }
}
