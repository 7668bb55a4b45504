package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills VideoListFragment's three view fields from source.
 */
public final class VideoListFragment_ViewBinder implements e_2<VideoListFragment> {
  @Override
  public Unbinder a(b_2 finder, VideoListFragment target, Object source) {
    return new VideoListFragment_ViewBinding<>(target, finder, source);
  }
}
