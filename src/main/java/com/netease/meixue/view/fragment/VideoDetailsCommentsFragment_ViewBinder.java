/*
 * Tells ButterKnife how to bind VideoDetailsCommentsFragment by creating a
 * VideoDetailsCommentsFragment_ViewBinding for the given target and source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsCommentsFragment_ViewBinder implements ViewBinder<VideoDetailsCommentsFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VideoDetailsCommentsFragment target,
      Object source) {
    // The binding it returns serves as the Unbinder.
    return new VideoDetailsCommentsFragment_ViewBinding<>(target, finder, source);
  }
}
