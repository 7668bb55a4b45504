/*
 * Builds the FollowTagsHolder binding. Its constructor fills the view fields, and the returned
 * Unbinder clears them.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;

public final class FollowTagsHolder_ViewBinder implements butterknife.internal.ViewBinder<FollowTagsHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, FollowTagsHolder target, Object source) {
    return new FollowTagsHolder_ViewBinding<>(target, finder, source);
  }
}
