/*
 * Supplies view binding for DynamicDetailFragment: bind creates a
 * DynamicDetailFragment_ViewBinding, which assigns the views, and returns it as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicDetailFragment_ViewBinder implements ViewBinder<DynamicDetailFragment> {
  @Override public Unbinder bind(final Finder finder, final DynamicDetailFragment target,
      Object source) {
    return new DynamicDetailFragment_ViewBinding<>(target, finder, source);
  }
}
