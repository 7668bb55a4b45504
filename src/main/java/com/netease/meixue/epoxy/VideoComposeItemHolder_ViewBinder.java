/*
 * Hook ButterKnife calls for a VideoComposeItemHolder; it builds the ViewBinding and returns it as
 * the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoComposeItemHolder_ViewBinder implements ViewBinder<VideoComposeItemHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoComposeItemHolder target, Object source) {
    return new VideoComposeItemHolder_ViewBinding<>(target, finder, source);
  }
}
