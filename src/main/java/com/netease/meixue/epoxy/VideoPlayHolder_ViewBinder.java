package com.netease.meixue.epoxy;

import butterknife.Unbinder;

/**
 * Creates the binding that fills the holder's view fields from the source.
 */
public final class VideoPlayHolder_ViewBinder implements butterknife.a.e_2<VideoPlayHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, VideoPlayHolder target, Object source) {
    return new VideoPlayHolder_ViewBinding<>(target, finder, source);
  }
}
