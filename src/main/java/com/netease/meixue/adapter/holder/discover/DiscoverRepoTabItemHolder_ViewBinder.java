package com.netease.meixue.adapter.holder.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public final class DiscoverRepoTabItemHolder_ViewBinder implements ViewBinder<DiscoverRepoTabItemHolder> {
  /**
   * Each call makes a new binding. Keep the returned Unbinder, because it is what clears the
   * holder's mRepoTabName field.
   */
  @Override public Unbinder bind(Finder finder, DiscoverRepoTabItemHolder target, Object source) {
    return new DiscoverRepoTabItemHolder_ViewBinding<>(target, finder, source);
  }
}
