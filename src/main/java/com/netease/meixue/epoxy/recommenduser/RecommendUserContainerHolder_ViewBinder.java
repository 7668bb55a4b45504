/*
 * Lets ButterKnife bind RecommendUserContainerHolder's views by creating a
 * RecommendUserContainerHolder_ViewBinding, which fills the fields and is returned as the Unbinder
 * that clears them.
 */
package com.netease.meixue.epoxy.recommenduser;

import butterknife.Unbinder;

public final class RecommendUserContainerHolder_ViewBinder implements butterknife.internal.ViewBinder<RecommendUserContainerHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RecommendUserContainerHolder target, Object source) {
    return new RecommendUserContainerHolder_ViewBinding<>(target, finder, source);
  }
}
