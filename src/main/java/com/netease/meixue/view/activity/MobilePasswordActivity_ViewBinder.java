/*
 * Adapts ButterKnife's ViewBinder contract to MobilePasswordActivity: bind passes the finder,
 * activity and source root to a new MobilePasswordActivity_ViewBinding and returns it as the
 * Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MobilePasswordActivity_ViewBinder implements
    ViewBinder<MobilePasswordActivity> {
  @Override
  public Unbinder bind(Finder viewFinder, final MobilePasswordActivity target, Object source) {
    return new MobilePasswordActivity_ViewBinding<>(target, viewFinder, source);
  }
}
