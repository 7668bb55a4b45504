/*
 * Entry point ButterKnife uses for a ContentViewContainer: bind creates a binding that immediately
 * fills the container's five views and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoVideoTwoHolder$ContentViewContainer_ViewBinder implements ViewBinder<RecoVideoTwoHolder.ContentViewContainer> {
  @Override
  public Unbinder bind(Finder finder, RecoVideoTwoHolder.ContentViewContainer target, Object source) {
    return new RecoVideoTwoHolder$ContentViewContainer_ViewBinding<>(target, finder, source);
  }
}
