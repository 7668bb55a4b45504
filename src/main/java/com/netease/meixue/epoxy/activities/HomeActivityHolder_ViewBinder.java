/*
 * ButterKnife entry point for HomeActivityHolder: bind creates a HomeActivityHolder_ViewBinding,
 * which looks up the views at once and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivityHolder_ViewBinder implements ViewBinder<HomeActivityHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeActivityHolder target, Object source) {
    return new HomeActivityHolder_ViewBinding<>(target, finder, source);
  }
}
