/*
 * Returns a new binding that fills a DetailsRecommendHeaderHolder's title view from the source and
 * can later clear it.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRecommendHeaderHolder_ViewBinder implements ViewBinder<DetailsRecommendHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsRecommendHeaderHolder target, Object source) {
    return new DetailsRecommendHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
