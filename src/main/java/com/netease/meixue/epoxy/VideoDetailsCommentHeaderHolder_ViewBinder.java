/*
 * Butter Knife entry point that binds a VideoDetailsCommentHeaderHolder by creating its
 * ViewBinding, which is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsCommentHeaderHolder_ViewBinder implements ViewBinder<VideoDetailsCommentHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailsCommentHeaderHolder target, Object source) {
    return new VideoDetailsCommentHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
