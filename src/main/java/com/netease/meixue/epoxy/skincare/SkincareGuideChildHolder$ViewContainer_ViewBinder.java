/*
 * Binds a SkincareGuideChildHolder.ViewContainer by creating its ViewBinding, which finds the
 * container's views in source and is returned as the Unbinder that later clears them.
 */
package com.netease.meixue.epoxy.skincare;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareGuideChildHolder$ViewContainer_ViewBinder
    implements ViewBinder<SkincareGuideChildHolder.ViewContainer> {
  @Override
  public Unbinder bind(Finder finder, SkincareGuideChildHolder.ViewContainer target,
      Object source) {
    return new SkincareGuideChildHolder$ViewContainer_ViewBinding<>(target, finder, source);
  }
}
