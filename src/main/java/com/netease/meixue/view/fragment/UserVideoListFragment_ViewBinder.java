/*
 * Tells ButterKnife how to bind UserVideoListFragment by creating a
 * UserVideoListFragment_ViewBinding for it.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserVideoListFragment_ViewBinder implements ViewBinder<UserVideoListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final UserVideoListFragment target, Object source) {
    // The returned binding is the Unbinder that later clears these views.
    return new UserVideoListFragment_ViewBinding<>(target, finder, source);
  }
}
