/*
 * Adapts VideoPlayHolder to Butter Knife's ViewBinder interface by building a
 * VideoPlayHolder_ViewBinding on each bind call.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

public final class VideoPlayHolder_ViewBinder implements butterknife.internal.ViewBinder<VideoPlayHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, VideoPlayHolder target, Object source) {
    return new VideoPlayHolder_ViewBinding<>(target, finder, source);
  }
}
