/*
 * Supplies VideoColumnHeaderHolder's binder: bind builds the binding that fills its three views
 * from source and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoColumnHeaderHolder_ViewBinder implements ViewBinder<VideoColumnHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoColumnHeaderHolder target, Object source) {
    return new VideoColumnHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
