/*
 * Builds the HomeMainCategoryFragment_ViewBinding that fills the target fragment's views from
 * source and hands it back as the Unbinder.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainCategoryFragment_ViewBinder implements ViewBinder<HomeMainCategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMainCategoryFragment target, Object source) {
    return new HomeMainCategoryFragment_ViewBinding<>(target, finder, source);
  }
}
