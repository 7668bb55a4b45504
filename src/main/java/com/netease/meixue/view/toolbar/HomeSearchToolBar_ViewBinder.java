/*
 * ButterKnife entry point that creates a HomeSearchToolBar_ViewBinding for the given target and
 * view source, returning it as the Unbinder.
 */
package com.netease.meixue.view.toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSearchToolBar_ViewBinder implements ViewBinder<HomeSearchToolBar> {
  @Override
  public Unbinder bind(Finder finder, HomeSearchToolBar target, Object source) {
    return new HomeSearchToolBar_ViewBinding<>(target, finder, source);
  }
}
