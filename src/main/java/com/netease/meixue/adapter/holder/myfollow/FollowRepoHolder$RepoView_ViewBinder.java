package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills the RepoView fields from the given source view.
 */
public final class FollowRepoHolder$RepoView_ViewBinder implements e_2<FollowRepoHolder.RepoView> {
  @Override public Unbinder a(b_2 finder, FollowRepoHolder.RepoView target, Object source) {
    return new FollowRepoHolder$RepoView_ViewBinding<>(target, finder, source);
  }
}
