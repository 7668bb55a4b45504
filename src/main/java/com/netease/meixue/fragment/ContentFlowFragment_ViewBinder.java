/*
 * Supplies ContentFlowFragment's binding: bind creates a ContentFlowFragment_ViewBinding for the
 * target and its source and returns it as the Unbinder.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentFlowFragment_ViewBinder implements ViewBinder<ContentFlowFragment> {
  @Override public Unbinder bind(Finder finder, ContentFlowFragment target, Object source) {
    return new ContentFlowFragment_ViewBinding<>(target, finder, source);
  }
}
