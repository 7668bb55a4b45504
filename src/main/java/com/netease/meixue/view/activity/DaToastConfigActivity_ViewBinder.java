/*
 * Factory that ButterKnife uses to create a DaToastConfigActivity_ViewBinding for a given source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaToastConfigActivity_ViewBinder implements ViewBinder<DaToastConfigActivity> {
  @Override
  public Unbinder bind(Finder finder, DaToastConfigActivity target, Object source) {
    return new DaToastConfigActivity_ViewBinding<>(target, finder, source);
  }
}
