/*
 * Gives ButterKnife the binder for a HomeBannerItemHolder by returning a new
 * HomeBannerItemHolder_ViewBinding built from the finder, target and source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannerItemHolder_ViewBinder implements ViewBinder<HomeBannerItemHolder> {
  @Override public Unbinder bind(final Finder finder, HomeBannerItemHolder target, Object source) {
    return new HomeBannerItemHolder_ViewBinding<>(target, finder, source);
  }
}
