/*
 * Returns a FollowUsersHolder_ViewBinding for the given target and source; its Unbinder clears the
 * avatar, name and badge fields.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUsersHolder_ViewBinder implements ViewBinder<FollowUsersHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowUsersHolder target, Object source) {
    return new FollowUsersHolder_ViewBinding<>(target, finder, source);
  }
}
