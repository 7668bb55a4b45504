/*
 * Returns a new ProfileDialogRegionChooseView_ViewBinding for the target; its constructor does the
 * binding.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileDialogRegionChooseView_ViewBinder implements ViewBinder<ProfileDialogRegionChooseView> {
  @Override
  public Unbinder bind(final Finder finder, final ProfileDialogRegionChooseView target, Object source) {
    return new ProfileDialogRegionChooseView_ViewBinding<>(target, finder, source);
  }
}
