/*
 * Hands a SkincareGuideListFragment and its view source to a new
 * SkincareGuideListFragment_ViewBinding, returning it as the Unbinder that later clears those
 * fields.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareGuideListFragment_ViewBinder implements ViewBinder<SkincareGuideListFragment> {
  @Override
  public Unbinder bind(Finder finder, SkincareGuideListFragment target, Object source) {
    return new SkincareGuideListFragment_ViewBinding<>(target, finder, source);
  }
}
