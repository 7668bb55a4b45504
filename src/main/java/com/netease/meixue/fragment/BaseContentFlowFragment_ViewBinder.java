/*
 * Butter Knife entry point that returns a new BaseContentFlowFragment_ViewBinding, whose
 * constructor assigns the fragment's recycler and state views.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseContentFlowFragment_ViewBinder
        implements ViewBinder<BaseContentFlowFragment> {
  @Override public Unbinder bind(Finder finder,
      BaseContentFlowFragment target, Object source) {
    return new BaseContentFlowFragment_ViewBinding<>(target, finder, source);
  }
}
