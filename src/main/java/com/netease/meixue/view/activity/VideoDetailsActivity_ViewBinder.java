/*
 * Creates the view binding for a VideoDetailsActivity. The returned
 * VideoDetailsActivity_ViewBinding serves as the Unbinder that reverses it.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsActivity_ViewBinder implements ViewBinder<VideoDetailsActivity> {
  @Override public Unbinder bind(Finder finder, VideoDetailsActivity target, Object source) {
    return new VideoDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
