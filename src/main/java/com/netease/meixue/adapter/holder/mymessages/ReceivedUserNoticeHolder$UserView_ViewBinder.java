/*
 * Connects a UserView to its views by handing target, finder and source to a new
 * UserView_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedUserNoticeHolder$UserView_ViewBinder implements ViewBinder<ReceivedUserNoticeHolder.UserView> {
  @Override
  public Unbinder bind(Finder finder, ReceivedUserNoticeHolder.UserView target, Object source) {
    return new ReceivedUserNoticeHolder$UserView_ViewBinding<>(target, finder, source);
  }
}
