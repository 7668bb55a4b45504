/*
 * Entry point for binding HomeBannerItemView: bind creates a HomeBannerItemView_ViewBinding, which
 * fills the target's view from source and is returned as its Unbinder.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * CHECKSTYLE:OFF
 */
public final class HomeBannerItemView_ViewBinder implements ViewBinder<HomeBannerItemView> {
  @Override
  public Unbinder bind(Finder finder, HomeBannerItemView target, Object source) {
    return new HomeBannerItemView_ViewBinding<>(target, finder, source);
  }
}
