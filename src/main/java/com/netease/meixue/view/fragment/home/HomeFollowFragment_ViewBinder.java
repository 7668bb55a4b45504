/*
 * ButterKnife entry point that binds a HomeFollowFragment by building a
 * HomeFollowFragment_ViewBinding and returning it as the Unbinder.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFollowFragment_ViewBinder implements ViewBinder<HomeFollowFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeFollowFragment target, Object source) {
    return new HomeFollowFragment_ViewBinding<>(target, finder, source);
  }
}
