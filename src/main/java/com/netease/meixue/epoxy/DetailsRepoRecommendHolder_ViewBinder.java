/*
 * Connects ButterKnife's binder for DetailsRepoRecommendHolder to its ViewBinding, returning a new
 * binding per bind call.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoRecommendHolder_ViewBinder implements ViewBinder<DetailsRepoRecommendHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsRepoRecommendHolder target, Object source) {
    return new DetailsRepoRecommendHolder_ViewBinding<>(target, finder, source);
  }
}
