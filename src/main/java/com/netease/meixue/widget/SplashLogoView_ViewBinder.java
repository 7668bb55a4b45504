/*
 * Factory used to bind a SplashLogoView. bind only wraps the target, finder and source in a
 * SplashLogoView_ViewBinding, which does the lookup.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashLogoView_ViewBinder implements ViewBinder<SplashLogoView> {
  @Override
  public Unbinder bind(Finder finder, SplashLogoView target, Object source) {
    return new SplashLogoView_ViewBinding<>(target, finder, source);
  }
}
