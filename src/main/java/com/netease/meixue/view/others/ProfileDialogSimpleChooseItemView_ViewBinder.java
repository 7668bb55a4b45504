/*
 * Returns a new ProfileDialogSimpleChooseItemView_ViewBinding that sets the row's label and icon
 * fields.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileDialogSimpleChooseItemView_ViewBinder implements ViewBinder<ProfileDialogSimpleChooseItemView> {
  @Override
  public Unbinder bind(final Finder finder, final ProfileDialogSimpleChooseItemView target, Object source) {
    return new ProfileDialogSimpleChooseItemView_ViewBinding<>(target, finder, source);
  }
}
