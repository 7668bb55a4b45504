/*
 * Tells ButterKnife how to bind VideoDetailsInfoFragment by creating a
 * VideoDetailsInfoFragment_ViewBinding for the given target and source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsInfoFragment_ViewBinder implements ViewBinder<VideoDetailsInfoFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VideoDetailsInfoFragment target,
      Object source) {
    // The binding it returns serves as the Unbinder.
    return new VideoDetailsInfoFragment_ViewBinding<>(target, finder, source);
  }
}
