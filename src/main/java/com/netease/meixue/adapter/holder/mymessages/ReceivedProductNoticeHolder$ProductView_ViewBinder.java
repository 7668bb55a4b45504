/*
 * Binds a ReceivedProductNoticeHolder.ProductView by constructing its ViewBinding, which fills the
 * cover, title and content fields from source and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedProductNoticeHolder$ProductView_ViewBinder implements ViewBinder<ReceivedProductNoticeHolder.ProductView> {
  @Override
  public Unbinder bind(Finder finder, ReceivedProductNoticeHolder.ProductView target,
      Object source) {
    return new ReceivedProductNoticeHolder$ProductView_ViewBinding<>(target, finder, source);
  }
}
