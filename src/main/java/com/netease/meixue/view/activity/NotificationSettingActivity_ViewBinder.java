/*
 * Binds a NotificationSettingActivity by passing target, finder and source to
 * NotificationSettingActivity_ViewBinding, and returns that instance as the Unbinder that later
 * clears the binding.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationSettingActivity_ViewBinder implements ViewBinder<NotificationSettingActivity> {
  @Override
  public Unbinder bind(final Finder finder, final NotificationSettingActivity target, Object source) {
    return new NotificationSettingActivity_ViewBinding<>(target, finder, source);
  }
}
