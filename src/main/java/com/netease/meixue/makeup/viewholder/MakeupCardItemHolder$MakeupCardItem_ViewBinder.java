/*
 * ButterKnife entry point for MakeupCardItemHolder.MakeupCardItem. bind returns a new
 * MakeupCardItemHolder$MakeupCardItem_ViewBinding, which looks up the views at once and serves as
 * the Unbinder.
 */
package com.netease.meixue.makeup.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeupCardItemHolder$MakeupCardItem_ViewBinder
    implements ViewBinder<MakeupCardItemHolder.MakeupCardItem> {
  @Override
  public Unbinder bind(Finder finder, MakeupCardItemHolder.MakeupCardItem target, Object source) {
    return new MakeupCardItemHolder$MakeupCardItem_ViewBinding<>(target, finder, source);
  }
}
