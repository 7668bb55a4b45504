/*
 * Returns a new ProfileDialogSimpleChooseView_ViewBinding that sets the container field.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileDialogSimpleChooseView_ViewBinder implements ViewBinder<ProfileDialogSimpleChooseView> {
  @Override
  public Unbinder bind(final Finder finder, final ProfileDialogSimpleChooseView target, Object source) {
    return new ProfileDialogSimpleChooseView_ViewBinding<>(target, finder, source);
  }
}
