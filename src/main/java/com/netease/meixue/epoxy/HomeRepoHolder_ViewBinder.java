/*
 * Returns a new HomeRepoHolder_ViewBinding as the Unbinder whenever ButterKnife binds a
 * HomeRepoHolder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRepoHolder_ViewBinder implements ViewBinder<HomeRepoHolder> {
  @Override public Unbinder bind(final Finder finder, HomeRepoHolder target, Object source) {
    return new HomeRepoHolder_ViewBinding<>(target, finder, source);
  }
}
