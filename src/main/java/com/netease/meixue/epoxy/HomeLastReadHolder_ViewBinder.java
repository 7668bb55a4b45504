/*
 * Lets ButterKnife bind a HomeLastReadHolder by returning a HomeLastReadHolder_ViewBinding for the
 * given finder, target and source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeLastReadHolder_ViewBinder implements ViewBinder<HomeLastReadHolder> {
  @Override public Unbinder bind(final Finder finder, HomeLastReadHolder target, Object source) {
    return new HomeLastReadHolder_ViewBinding<>(target, finder, source);
  }
}
