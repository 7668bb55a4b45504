/*
 * Butter Knife entry point that creates the binding for FollowVideoHolder.VideoView and returns it
 * as the Unbinder that later clears those views.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowVideoHolder$VideoView_ViewBinder implements ViewBinder<FollowVideoHolder.VideoView> {
  @Override
  public Unbinder bind(Finder finder, FollowVideoHolder.VideoView target, Object source) {
    return new FollowVideoHolder$VideoView_ViewBinding<>(target, finder, source);
  }
}
