/*
 * Looks up the notification switch by its id in the source and stores it in the activity's
 * mNotificationSwitch field. unbind clears that field and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NotificationSettingActivity_ViewBinding<T extends NotificationSettingActivity> implements Unbinder {
  protected T target;

  public NotificationSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNotificationSwitch = finder.findRequiredViewAsType(source, R.id.sw_notification_switch, "field 'mNotificationSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNotificationSwitch = null;

    this.target = null;
  }
}
