/*
 * Factory that creates an AboutMeActivity_ViewBinding for a given activity and view source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutMeActivity_ViewBinder implements ViewBinder<AboutMeActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutMeActivity target, Object source) {
    return new AboutMeActivity_ViewBinding<>(target, finder, source);
  }
}
