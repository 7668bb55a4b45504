/*
 * Butter Knife entry point for NotificationHolder; each bind call returns a new binding that has
 * already looked up all seven views.
 */
package com.netease.meixue.adapter.holder.notification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationHolder_ViewBinder implements ViewBinder<NotificationHolder> {
  @Override
  public Unbinder bind(Finder finder, NotificationHolder target, Object source) {
    return new NotificationHolder_ViewBinding<>(target, finder, source);
  }
}
