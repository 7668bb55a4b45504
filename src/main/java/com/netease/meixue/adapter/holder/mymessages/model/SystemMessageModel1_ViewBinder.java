/*
 * Hands ButterKnife a SystemMessageModel1_ViewBinding that fills the target's view fields from
 * source and clears them on unbind.
 */
package com.netease.meixue.adapter.holder.mymessages.model;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageModel1_ViewBinder implements ViewBinder<SystemMessageModel1> {
  @Override
  public Unbinder bind(Finder finder, SystemMessageModel1 target, Object source) {
    return new SystemMessageModel1_ViewBinding<>(target, finder, source);
  }
}
