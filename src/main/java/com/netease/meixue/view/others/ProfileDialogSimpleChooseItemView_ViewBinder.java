package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this row's text and icon fields.
 */
public final class ProfileDialogSimpleChooseItemView_ViewBinder implements e_2<ProfileDialogSimpleChooseItemView> {
  @Override
  public Unbinder a(final b_2 finder, final ProfileDialogSimpleChooseItemView target, Object source) {
    return new ProfileDialogSimpleChooseItemView_ViewBinding<>(target, finder, source);
  }
}
