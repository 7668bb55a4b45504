/*
 * Entry point for binding HomeTagSingleView: bind returns a HomeTagSingleView_ViewBinding that
 * fills both view fields from source.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * CHECKSTYLE:OFF
 */
public final class HomeTagSingleView_ViewBinder implements ViewBinder<HomeTagSingleView> {
  @Override
  public Unbinder bind(Finder finder, HomeTagSingleView target, Object source) {
    return new HomeTagSingleView_ViewBinding<>(target, finder, source);
  }
}
