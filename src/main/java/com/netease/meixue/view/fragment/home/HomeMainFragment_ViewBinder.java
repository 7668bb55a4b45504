/*
 * Builds the HomeMainFragment_ViewBinding that fills the target fragment's views from source and
 * returns it as the Unbinder.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainFragment_ViewBinder implements ViewBinder<HomeMainFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMainFragment target, Object source) {
    return new HomeMainFragment_ViewBinding<>(target, finder, source);
  }
}
