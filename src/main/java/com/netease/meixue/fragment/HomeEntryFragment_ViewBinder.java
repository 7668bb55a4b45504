/*
 * Lets ButterKnife bind HomeEntryFragment's annotated views and click handler by creating a
 * HomeEntryFragment_ViewBinding for the target and source.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeEntryFragment_ViewBinder implements ViewBinder<HomeEntryFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeEntryFragment target, Object source) {
    return new HomeEntryFragment_ViewBinding<>(target, finder, source);
  }
}
