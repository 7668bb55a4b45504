/*
 * Lets ButterKnife bind RecommendUserHolder by creating a RecommendUserHolder_ViewBinding,
 * returned as the Unbinder that later clears the views.
 */
package com.netease.meixue.epoxy.recommenduser;

import butterknife.Unbinder;

public final class RecommendUserHolder_ViewBinder implements butterknife.internal.ViewBinder<RecommendUserHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RecommendUserHolder target, Object source) {
    return new RecommendUserHolder_ViewBinding<>(target, finder, source);
  }
}
