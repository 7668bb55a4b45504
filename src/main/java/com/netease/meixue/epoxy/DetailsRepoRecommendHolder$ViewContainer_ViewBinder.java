/*
 * Connects ButterKnife's binder for the inner ViewContainer of DetailsRepoRecommendHolder to its
 * ViewBinding, making a new binding for each bind call.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoRecommendHolder$ViewContainer_ViewBinder implements ViewBinder<DetailsRepoRecommendHolder.ViewContainer> {
  @Override
  public Unbinder bind(Finder finder, DetailsRepoRecommendHolder.ViewContainer target, Object source) {
    return new DetailsRepoRecommendHolder$ViewContainer_ViewBinding<>(target, finder, source);
  }
}
