package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this view's lists and click handlers.
 */
public final class ProfileDialogRegionChooseView_ViewBinder implements e_2<ProfileDialogRegionChooseView> {
  @Override
  public Unbinder a(final b_2 finder, final ProfileDialogRegionChooseView target, Object source) {
    return new ProfileDialogRegionChooseView_ViewBinding<>(target, finder, source);
  }
}
