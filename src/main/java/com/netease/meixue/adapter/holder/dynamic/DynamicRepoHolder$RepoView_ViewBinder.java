/*
 * Creates the binding that fills a RepoView's five view fields from the given source and returns
 * it as the Unbinder that clears them.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicRepoHolder$RepoView_ViewBinder implements ViewBinder<DynamicRepoHolder.RepoView> {
  @Override
  public Unbinder bind(Finder finder, DynamicRepoHolder.RepoView target, Object source) {
    return new DynamicRepoHolder$RepoView_ViewBinding<>(target, finder, source);
  }
}
