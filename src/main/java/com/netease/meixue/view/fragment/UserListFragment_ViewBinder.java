/*
 * Binds a UserListFragment by creating a UserListFragment_ViewBinding for it, returned as the
 * Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserListFragment_ViewBinder implements ViewBinder<UserListFragment> {
  @Override
  public Unbinder bind(Finder finder, UserListFragment target, Object source) {
    return new UserListFragment_ViewBinding<>(target, finder, source);
  }
}
