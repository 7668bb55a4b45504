/*
 * Butter Knife entry point for VideoItemHolder: bind returns a VideoItemHolder_ViewBinding, which
 * resolves all the card views in its constructor.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoItemHolder_ViewBinder implements ViewBinder<VideoItemHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoItemHolder target,
                                    Object source) {
    return new VideoItemHolder_ViewBinding<>(target, finder, source);
  }
}
