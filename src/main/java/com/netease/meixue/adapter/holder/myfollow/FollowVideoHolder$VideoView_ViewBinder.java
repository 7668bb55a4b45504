package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills VideoView's fields; unbind clears them.
 */
public final class FollowVideoHolder$VideoView_ViewBinder implements e_2<FollowVideoHolder.VideoView> {
  @Override
  public Unbinder a(b_2 finder, FollowVideoHolder.VideoView target, Object source) {
    return new FollowVideoHolder$VideoView_ViewBinding<>(target, finder, source);
  }
}
