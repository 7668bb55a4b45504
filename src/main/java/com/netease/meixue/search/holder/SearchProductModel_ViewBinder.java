/*
 * Links SearchProductModel to SearchProductModel_ViewBinding: bind builds one for the given model,
 * finder and source and returns it as the Unbinder.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProductModel_ViewBinder implements ViewBinder<SearchProductModel> {
  @Override
  public Unbinder bind(Finder finder, SearchProductModel target, Object source) {
    return new SearchProductModel_ViewBinding<>(target, finder, source);
  }
}
