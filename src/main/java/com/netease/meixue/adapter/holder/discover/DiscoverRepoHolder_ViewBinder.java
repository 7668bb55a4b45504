package com.netease.meixue.adapter.holder.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public final class DiscoverRepoHolder_ViewBinder implements ViewBinder<DiscoverRepoHolder> {
  /**
   * Each call makes a new binding. Keep the returned Unbinder, because it is what clears the
   * holder's view fields.
   */
  @Override public Unbinder bind(Finder finder, DiscoverRepoHolder target, Object source) {
    return new DiscoverRepoHolder_ViewBinding<>(target, finder, source);
  }
}
