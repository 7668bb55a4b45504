/*
 * bind wraps a SearchBrandModel in a new SearchBrandModel_ViewBinding, which fills the model's
 * cover and two name views immediately.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchBrandModel_ViewBinder implements ViewBinder<SearchBrandModel> {
  @Override
  public Unbinder bind(Finder finder, SearchBrandModel target, Object source) {
    return new SearchBrandModel_ViewBinding<>(target, finder, source);
  }
}
