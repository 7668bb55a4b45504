/*
 * Connects a tag holder's TagView to its views by handing target, finder and source to a new
 * TagView_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedTagNoticeHolder$TagView_ViewBinder implements ViewBinder<ReceivedTagNoticeHolder.TagView> {
  @Override
  public Unbinder bind(Finder finder, ReceivedTagNoticeHolder.TagView target, Object source) {
    return new ReceivedTagNoticeHolder$TagView_ViewBinding<>(target, finder, source);
  }
}
