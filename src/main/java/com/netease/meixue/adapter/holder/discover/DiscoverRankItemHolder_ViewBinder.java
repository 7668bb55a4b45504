package com.netease.meixue.adapter.holder.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public final class DiscoverRankItemHolder_ViewBinder implements ViewBinder<DiscoverRankItemHolder> {
  /**
   * Each call makes a new binding. Keep the returned Unbinder, because it is what clears
   * mImageView.
   */
  @Override public Unbinder bind(Finder finder, DiscoverRankItemHolder target, Object source) {
    return new DiscoverRankItemHolder_ViewBinding<>(target, finder, source);
  }
}
