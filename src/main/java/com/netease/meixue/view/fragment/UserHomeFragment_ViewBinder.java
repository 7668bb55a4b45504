/*
 * Binds a UserHomeFragment by building a UserHomeFragment_ViewBinding for it; unbinding goes
 * through the returned object.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserHomeFragment_ViewBinder implements ViewBinder<UserHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, UserHomeFragment target, Object source) {
    return new UserHomeFragment_ViewBinding<>(target, finder, source);
  }
}
