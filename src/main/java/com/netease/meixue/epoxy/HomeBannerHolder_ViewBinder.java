/*
 * Lets ButterKnife bind a HomeBannerHolder by passing the finder, target and source view to a new
 * HomeBannerHolder_ViewBinding, which it returns as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannerHolder_ViewBinder implements ViewBinder<HomeBannerHolder> {
  @Override public Unbinder bind(final Finder finder, HomeBannerHolder target, Object source) {
    return new HomeBannerHolder_ViewBinding<>(target, finder, source);
  }
}
