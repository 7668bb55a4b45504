/*
 * The ButterKnife entry point for SearchProductFragment: each bind call creates a binding that
 * wires the views and the banner click.
 */
package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchProductFragment_ViewBinder implements ViewBinder<SearchProductFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchProductFragment target, Object source) {
    return new SearchProductFragment_ViewBinding<>(target, finder, source);
  }
}
