/*
 * Answers ButterKnife's bind call for RegisterPhoneInputActivity with a new view binding, which
 * also serves as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterPhoneInputActivity_ViewBinder implements ViewBinder<RegisterPhoneInputActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterPhoneInputActivity target, Object source) {
    return new RegisterPhoneInputActivity_ViewBinding<>(target, finder, source);
  }
}
