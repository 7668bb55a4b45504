/*
 * Returns the LoadMoreHolder_ViewBinding that sets the holder's label view and later clears it as
 * the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadMoreHolder_ViewBinder implements ViewBinder<LoadMoreHolder> {
  @Override
  public Unbinder bind(Finder finder, LoadMoreHolder target, Object source) {
    return new LoadMoreHolder_ViewBinding<>(target, finder, source);
  }
}
