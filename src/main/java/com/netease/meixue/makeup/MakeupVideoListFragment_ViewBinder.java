/*
 * Butter Knife binder that returns a new MakeupVideoListFragment_ViewBinding for the target and
 * source; that binding does the view lookups.
 */
package com.netease.meixue.makeup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MakeupVideoListFragment_ViewBinder implements ViewBinder<MakeupVideoListFragment> {
  @Override public Unbinder bind(final Finder finder, final MakeupVideoListFragment target,
      Object source) {
    return new MakeupVideoListFragment_ViewBinding<>(target, finder, source);
  }
}
