/*
 * Hands ButterKnife a SystemMessageModel2_ViewBinding that fills the target's view fields from
 * source and clears them on unbind.
 */
package com.netease.meixue.adapter.holder.mymessages.model;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageModel2_ViewBinder implements ViewBinder<SystemMessageModel2> {
  @Override
  public Unbinder bind(Finder finder, SystemMessageModel2 target, Object source) {
    return new SystemMessageModel2_ViewBinding<>(target, finder, source);
  }
}
