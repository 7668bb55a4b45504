package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this view's fields and click handlers.
 */
public final class ProfileDialogDateChooseView_ViewBinder implements e_2<ProfileDialogDateChooseView> {
  @Override
  public Unbinder a(final b_2 finder, final ProfileDialogDateChooseView target, Object source) {
    return new ProfileDialogDateChooseView_ViewBinding<>(target, finder, source);
  }
}
