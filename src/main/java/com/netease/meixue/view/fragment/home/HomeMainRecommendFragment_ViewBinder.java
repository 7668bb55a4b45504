/*
 * Builds the HomeMainRecommendFragment_ViewBinding that fills the target fragment's views from
 * source and returns it as the Unbinder.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainRecommendFragment_ViewBinder implements ViewBinder<HomeMainRecommendFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMainRecommendFragment target, Object source) {
    return new HomeMainRecommendFragment_ViewBinding<>(target, finder, source);
  }
}
