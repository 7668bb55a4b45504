/*
 * Butter Knife entry for HomeBannerView: bind returns a new HomeBannerView_ViewBinding, which
 * performs every lookup in its constructor.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannerView_ViewBinder implements ViewBinder<HomeBannerView> {
  @Override
  public Unbinder bind(final Finder finder, final HomeBannerView target, Object source) {
    return new HomeBannerView_ViewBinding<>(target, finder, source);
  }
}
