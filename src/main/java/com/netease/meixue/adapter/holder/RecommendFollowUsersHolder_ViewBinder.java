/*
 * Gives ButterKnife a new RecommendFollowUsersHolder_ViewBinding that fills the holder's inner
 * RecyclerView field.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFollowUsersHolder_ViewBinder implements ViewBinder<RecommendFollowUsersHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendFollowUsersHolder target, Object source) {
    return new RecommendFollowUsersHolder_ViewBinding<>(target, finder, source);
  }
}
