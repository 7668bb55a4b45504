/*
 * Tells ButterKnife how to bind UserRepoListFragment by handing the work to a new
 * UserRepoListFragment_ViewBinding.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserRepoListFragment_ViewBinder implements ViewBinder<UserRepoListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final UserRepoListFragment target, Object source) {
    // The returned binding is the Unbinder that clears these views again.
    return new UserRepoListFragment_ViewBinding<>(target, finder, source);
  }
}
