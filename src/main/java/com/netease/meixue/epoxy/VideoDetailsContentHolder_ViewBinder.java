/*
 * Butter Knife entry point for VideoDetailsContentHolder: bind builds a
 * VideoDetailsContentHolder_ViewBinding, which looks up every view in its constructor and is
 * returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsContentHolder_ViewBinder implements ViewBinder<VideoDetailsContentHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailsContentHolder target,
                                    Object source) {
    return new VideoDetailsContentHolder_ViewBinding<>(target, finder, source);
  }
}
