/*
 * Factory that ButterKnife uses to create a CustomMadeActivity_ViewBinding for a given source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomMadeActivity_ViewBinder implements ViewBinder<CustomMadeActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomMadeActivity target, Object source) {
    return new CustomMadeActivity_ViewBinding<>(target, finder, source);
  }
}
