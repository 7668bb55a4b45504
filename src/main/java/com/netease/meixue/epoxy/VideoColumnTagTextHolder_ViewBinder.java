/*
 * Hook ButterKnife calls for a VideoColumnTagTextHolder; it builds the ViewBinding and returns it
 * as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoColumnTagTextHolder_ViewBinder implements ViewBinder<VideoColumnTagTextHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoColumnTagTextHolder target, Object source) {
    return new VideoColumnTagTextHolder_ViewBinding<>(target, finder, source);
  }
}
