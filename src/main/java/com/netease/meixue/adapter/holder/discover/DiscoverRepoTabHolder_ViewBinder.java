package com.netease.meixue.adapter.holder.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public final class DiscoverRepoTabHolder_ViewBinder implements ViewBinder<DiscoverRepoTabHolder> {
  /**
   * Each call makes a new binding. Keep the returned Unbinder, because it is what clears
   * mRecyclerView.
   */
  @Override public Unbinder bind(Finder finder, DiscoverRepoTabHolder target, Object source) {
    return new DiscoverRepoTabHolder_ViewBinding<>(target, finder, source);
  }
}
