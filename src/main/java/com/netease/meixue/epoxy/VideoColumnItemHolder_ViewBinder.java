/*
 * Hook ButterKnife calls to bind a VideoColumnItemHolder; it builds the ViewBinding, which does
 * the lookups, and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoColumnItemHolder_ViewBinder implements ViewBinder<VideoColumnItemHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoColumnItemHolder target, Object source) {
    return new VideoColumnItemHolder_ViewBinding<>(target, finder, source);
  }
}
