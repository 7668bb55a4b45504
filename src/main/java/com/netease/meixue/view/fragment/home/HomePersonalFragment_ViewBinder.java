/*
 * The entry point ButterKnife uses for HomePersonalFragment: each bind call creates a binding that
 * wires the views right away.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePersonalFragment_ViewBinder implements ViewBinder<HomePersonalFragment> {
  @Override
  public Unbinder bind(Finder finder, HomePersonalFragment target, Object source) {
    return new HomePersonalFragment_ViewBinding<>(target, finder, source);
  }
}
