/*
 * Adapts the ButterKnife binder interface by constructing a RepoView binding, which performs the
 * view lookups immediately and acts as the Unbinder.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowRepoHolder$RepoView_ViewBinder implements ViewBinder<FollowRepoHolder.RepoView> {
  @Override public Unbinder bind(Finder finder, FollowRepoHolder.RepoView target, Object source) {
    return new FollowRepoHolder$RepoView_ViewBinding<>(target, finder, source);
  }
}
