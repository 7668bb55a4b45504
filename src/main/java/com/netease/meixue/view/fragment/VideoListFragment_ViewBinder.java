/*
 * Lets ButterKnife bind a VideoListFragment by building a VideoListFragment_ViewBinding, whose
 * constructor looks up the views and which is returned as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListFragment_ViewBinder implements ViewBinder<VideoListFragment> {
  @Override
  public Unbinder bind(Finder finder, VideoListFragment target, Object source) {
    return new VideoListFragment_ViewBinding<>(target, finder, source);
  }
}
