/*
 * Returns the FollowTagsHolder_ViewBinding that fills the holder's three views and serves as the
 * Unbinder that later clears them.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowTagsHolder_ViewBinder implements ViewBinder<FollowTagsHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowTagsHolder target, Object source) {
    return new FollowTagsHolder_ViewBinding<>(target, finder, source);
  }
}
