/*
 * Factory used to bind a SkincareWeatherView. bind only wraps the target, finder and source in a
 * SkincareWeatherView_ViewBinding, which performs the lookups.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareWeatherView_ViewBinder implements ViewBinder<SkincareWeatherView> {
  @Override
  public Unbinder bind(Finder finder, SkincareWeatherView target, Object source) {
    return new SkincareWeatherView_ViewBinding<>(target, finder, source);
  }
}
