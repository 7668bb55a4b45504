/*
 * Binds a PhoneAreaActivity by creating a PhoneAreaActivity_ViewBinding for the target, finder and
 * source, and returns it as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneAreaActivity_ViewBinder implements ViewBinder<PhoneAreaActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PhoneAreaActivity target, Object source) {
    return new PhoneAreaActivity_ViewBinding<>(target, finder, source);
  }
}
