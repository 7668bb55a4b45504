/*
 * Lets ButterKnife bind a DiscoveryCategorySectionModel by constructing a
 * DiscoveryCategorySectionModel_ViewBinding for the target and source, which is returned as the
 * Unbinder.
 */
package com.netease.meixue.epoxy.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryCategorySectionModel_ViewBinder implements ViewBinder<DiscoveryCategorySectionModel> {
  @Override public Unbinder bind(Finder finder,
      DiscoveryCategorySectionModel target, Object source) {
    return new DiscoveryCategorySectionModel_ViewBinding<>(target, finder, source);
  }
}
