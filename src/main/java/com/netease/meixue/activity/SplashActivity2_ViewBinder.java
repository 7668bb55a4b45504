/*
 * Creates the generated view binding that ButterKnife.bind uses for SplashActivity2.
 */
package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity2_ViewBinder implements ViewBinder<SplashActivity2> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity2 target, Object source) {
    return new SplashActivity2_ViewBinding<>(target, finder, source);
  }
}
