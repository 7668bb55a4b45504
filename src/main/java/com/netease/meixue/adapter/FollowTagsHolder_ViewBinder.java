package com.netease.meixue.adapter;

import butterknife.Unbinder;

/**
 * Returns the binding itself as the Unbinder for the holder's one view field.
 */
public final class FollowTagsHolder_ViewBinder implements butterknife.a.e_2<FollowTagsHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, FollowTagsHolder target, Object source) {
    return new FollowTagsHolder_ViewBinding<>(target, finder, source);
  }
}
