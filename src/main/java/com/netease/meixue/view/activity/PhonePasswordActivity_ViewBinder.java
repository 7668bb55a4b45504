/*
 * Creates a PhonePasswordActivity_ViewBinding for the given activity, passing Butter Knife's
 * Finder and view source straight to its constructor and returning it as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhonePasswordActivity_ViewBinder implements ViewBinder<PhonePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, PhonePasswordActivity target,
      Object source) {
    return new PhonePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
