/*
 * Builds a MobileBindingEditActivity_ViewBinding for the target; its unbind method is what the
 * returned Unbinder runs.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MobileBindingEditActivity_ViewBinder implements ViewBinder<MobileBindingEditActivity> {
  @Override
  public Unbinder bind(Finder finder, MobileBindingEditActivity target,
      Object source) {
    return new MobileBindingEditActivity_ViewBinding<>(target, finder, source);
  }
}
