package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this view's container field.
 */
public final class ProfileDialogSimpleChooseView_ViewBinder implements e_2<ProfileDialogSimpleChooseView> {
  @Override
  public Unbinder a(final b_2 finder, final ProfileDialogSimpleChooseView target, Object source) {
    return new ProfileDialogSimpleChooseView_ViewBinding<>(target, finder, source);
  }
}
