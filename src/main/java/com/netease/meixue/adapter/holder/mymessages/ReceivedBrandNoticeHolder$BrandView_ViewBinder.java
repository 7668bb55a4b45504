/*
 * Binds a ReceivedBrandNoticeHolder.BrandView by constructing its ViewBinding, which fills the
 * cover, title and content fields from source and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedBrandNoticeHolder$BrandView_ViewBinder implements ViewBinder<ReceivedBrandNoticeHolder.BrandView> {
  @Override
  public Unbinder bind(Finder finder, ReceivedBrandNoticeHolder.BrandView target,
      Object source) {
    return new ReceivedBrandNoticeHolder$BrandView_ViewBinding<>(target, finder, source);
  }
}
