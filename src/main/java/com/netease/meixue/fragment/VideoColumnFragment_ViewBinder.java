/*
 * Gives ButterKnife a VideoColumnFragment_ViewBinding, which binds the fragment's views as soon as
 * it is built.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoColumnFragment_ViewBinder implements ViewBinder<VideoColumnFragment> {
  @Override
  public Unbinder bind(Finder finder, VideoColumnFragment target, Object source) {
    return new VideoColumnFragment_ViewBinding<>(target, finder, source);
  }
}
