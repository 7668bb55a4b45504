/*
 * Builds the HomeMainRepoFragment_ViewBinding that fills the target fragment's views from source
 * and returns it as the Unbinder.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainRepoFragment_ViewBinder implements ViewBinder<HomeMainRepoFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMainRepoFragment target, Object source) {
    return new HomeMainRepoFragment_ViewBinding<>(target, finder, source);
  }
}
