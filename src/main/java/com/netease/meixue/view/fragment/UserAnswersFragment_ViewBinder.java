/*
 * Binds a UserAnswersFragment by creating a UserAnswersFragment_ViewBinding for it, which is
 * returned as the Unbinder that later clears those bindings.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAnswersFragment_ViewBinder implements ViewBinder<UserAnswersFragment> {
  @Override
  public Unbinder bind(Finder finder, UserAnswersFragment target, Object source) {
    return new UserAnswersFragment_ViewBinding<>(target, finder, source);
  }
}
