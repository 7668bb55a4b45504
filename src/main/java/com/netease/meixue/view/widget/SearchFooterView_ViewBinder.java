/*
 * Implements ButterKnife's ViewBinder for SearchFooterView by creating a
 * SearchFooterView_ViewBinding, which assigns the view fields. The returned Unbinder clears them.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFooterView_ViewBinder implements ViewBinder<SearchFooterView> {
  @Override
  public Unbinder bind(Finder finder, SearchFooterView target,
          Object source) {
    return new SearchFooterView_ViewBinding<>(target, finder, source);
  }
}
