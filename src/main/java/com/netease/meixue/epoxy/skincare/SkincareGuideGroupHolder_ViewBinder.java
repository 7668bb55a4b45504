/*
 * Binds a SkincareGuideGroupHolder by returning a new ViewBinding, which fills its title, line and
 * expand icon from source and clears them as the Unbinder.
 */
package com.netease.meixue.epoxy.skincare;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareGuideGroupHolder_ViewBinder
    implements ViewBinder<SkincareGuideGroupHolder> {
  @Override
  public Unbinder bind(Finder finder, SkincareGuideGroupHolder target,
      Object source) {
    return new SkincareGuideGroupHolder_ViewBinding<>(target, finder, source);
  }
}
