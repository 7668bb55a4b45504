/*
 * Binds a ReceivedNoticeHolder or a subclass by constructing its ViewBinding, which fills the
 * header views and stubs and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedNoticeHolder_ViewBinder implements ViewBinder<ReceivedNoticeHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceivedNoticeHolder target,
      Object source) {
    return new ReceivedNoticeHolder_ViewBinding<>(target, finder, source);
  }
}
