/*
 * Creates the generated view binding that ButterKnife.bind uses for PayMethodsActivity.
 */
package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMethodsActivity_ViewBinder implements ViewBinder<PayMethodsActivity> {
  @Override
  public Unbinder bind(Finder finder, PayMethodsActivity target, Object source) {
    return new PayMethodsActivity_ViewBinding<>(target, finder, source);
  }
}
