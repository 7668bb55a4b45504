/*
 * Hook ButterKnife calls for a VideoComposeFixedItemHolder; it builds the ViewBinding and returns
 * it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoComposeFixedItemHolder_ViewBinder implements ViewBinder<VideoComposeFixedItemHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoComposeFixedItemHolder target, Object source) {
    return new VideoComposeFixedItemHolder_ViewBinding<>(target, finder, source);
  }
}
