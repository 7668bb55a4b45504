/*
 * ButterKnife entry point that creates a RecommendUserHolder_ViewBinding for a holder; the
 * returned Unbinder clears the bound views later.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendUserHolder_ViewBinder
    implements ViewBinder<RecommendUserHolder> {
  @Override
  public Unbinder bind(Finder finder,
      RecommendUserHolder target,
      Object source) {
    return new RecommendUserHolder_ViewBinding<>(target, finder, source);
  }
}
