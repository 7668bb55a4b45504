/*
 * Gives ButterKnife the binder for DiscoverySectionModel. Each call creates a
 * DiscoverySectionModel_ViewBinding that fills the target's views and serves as its Unbinder.
 */
package com.netease.meixue.epoxy.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverySectionModel_ViewBinder implements ViewBinder<DiscoverySectionModel> {
  @Override public Unbinder bind(Finder finder, DiscoverySectionModel target,
      Object source) {
    return new DiscoverySectionModel_ViewBinding<>(target, finder, source);
  }
}
