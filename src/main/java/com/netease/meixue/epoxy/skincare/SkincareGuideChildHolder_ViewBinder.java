/*
 * Binds a SkincareGuideChildHolder by returning a new ViewBinding, which fills line, left and
 * right from source and clears them later as the Unbinder.
 */
package com.netease.meixue.epoxy.skincare;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareGuideChildHolder_ViewBinder
    implements ViewBinder<SkincareGuideChildHolder> {
  @Override
  public Unbinder bind(Finder finder, SkincareGuideChildHolder target,
      Object source) {
    return new SkincareGuideChildHolder_ViewBinding<>(target, finder, source);
  }
}
