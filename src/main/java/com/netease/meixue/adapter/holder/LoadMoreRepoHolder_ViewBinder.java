/*
 * Gives ButterKnife a new LoadMoreRepoHolder_ViewBinding for the holder and source, returned as
 * its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadMoreRepoHolder_ViewBinder implements ViewBinder<LoadMoreRepoHolder> {
  @Override
  public Unbinder bind(Finder finder, LoadMoreRepoHolder target, Object source) {
    return new LoadMoreRepoHolder_ViewBinding<>(target, finder, source);
  }
}
