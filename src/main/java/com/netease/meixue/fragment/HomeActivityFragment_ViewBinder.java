/*
 * Supplies HomeActivityFragment's binding: bind creates a HomeActivityFragment_ViewBinding for the
 * target and its source and returns it as the Unbinder.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivityFragment_ViewBinder implements ViewBinder<HomeActivityFragment> {
  @Override public Unbinder bind(Finder finder, HomeActivityFragment target, Object source) {
    return new HomeActivityFragment_ViewBinding<>(target, finder, source);
  }
}
