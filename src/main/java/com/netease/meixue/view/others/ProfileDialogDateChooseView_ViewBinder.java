/*
 * Returns a new ProfileDialogDateChooseView_ViewBinding for the target; its constructor does all
 * the binding work.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileDialogDateChooseView_ViewBinder implements ViewBinder<ProfileDialogDateChooseView> {
  @Override
  public Unbinder bind(final Finder finder, final ProfileDialogDateChooseView target, Object source) {
    return new ProfileDialogDateChooseView_ViewBinding<>(target, finder, source);
  }
}
