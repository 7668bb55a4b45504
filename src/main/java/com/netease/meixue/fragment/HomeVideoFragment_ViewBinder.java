/*
 * Creates a HomeVideoFragment_ViewBinding for the given target and source, so its constructor
 * performs all lookups and the returned Unbinder undoes them.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeVideoFragment_ViewBinder implements ViewBinder<HomeVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeVideoFragment target, Object source) {
    return new HomeVideoFragment_ViewBinding<>(target, finder, source);
  }
}
