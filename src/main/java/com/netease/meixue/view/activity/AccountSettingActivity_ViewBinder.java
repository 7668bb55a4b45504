/*
 * Bridges ButterKnife to AccountSettingActivity: bind builds an
 * AccountSettingActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSettingActivity_ViewBinder implements ViewBinder<AccountSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, final AccountSettingActivity target, Object source) {
    return new AccountSettingActivity_ViewBinding<>(target, finder, source);
  }
}
