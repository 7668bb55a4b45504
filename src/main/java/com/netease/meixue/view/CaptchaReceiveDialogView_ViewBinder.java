/*
 * Butter Knife entry for CaptchaReceiveDialogView: bind builds a
 * CaptchaReceiveDialogView_ViewBinding, whose constructor does every lookup, and returns it as the
 * Unbinder.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaptchaReceiveDialogView_ViewBinder implements ViewBinder<CaptchaReceiveDialogView> {
  @Override
  public Unbinder bind(final Finder finder, final CaptchaReceiveDialogView target,
      Object source) {
    return new CaptchaReceiveDialogView_ViewBinding<>(target, finder, source);
  }
}
