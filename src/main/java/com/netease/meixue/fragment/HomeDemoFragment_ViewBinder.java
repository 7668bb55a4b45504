/*
 * Supplies HomeDemoFragment's binding: bind creates a HomeDemoFragment_ViewBinding for the target
 * and its source and returns it as the Unbinder.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDemoFragment_ViewBinder implements ViewBinder<HomeDemoFragment> {
  @Override public Unbinder bind(Finder finder, HomeDemoFragment target, Object source) {
    return new HomeDemoFragment_ViewBinding<>(target, finder, source);
  }
}
