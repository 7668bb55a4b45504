/*
 * Entry point for binding HomeGuideView: bind returns a new HomeGuideView_ViewBinding that sets
 * the target's field from source.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * CHECKSTYLE:OFF
 */
public final class HomeGuideView_ViewBinder implements ViewBinder<HomeGuideView> {
  @Override
  public Unbinder bind(Finder finder, HomeGuideView target, Object source) {
    return new HomeGuideView_ViewBinding<>(target, finder, source);
  }
}
