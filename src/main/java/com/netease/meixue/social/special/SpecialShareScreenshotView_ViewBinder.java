/*
 * Creates the ButterKnife binding for SpecialShareScreenshotView. It hands the finder and source
 * to SpecialShareScreenshotView_ViewBinding, whose constructor looks up the three views, and
 * returns it as the Unbinder that later clears them.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialShareScreenshotView_ViewBinder implements ViewBinder<SpecialShareScreenshotView> {
  @Override
  public Unbinder bind(Finder finder,
                                                               SpecialShareScreenshotView target,
                                                               Object source) {
    return new SpecialShareScreenshotView_ViewBinding<>(target, finder, source);
  }
}
