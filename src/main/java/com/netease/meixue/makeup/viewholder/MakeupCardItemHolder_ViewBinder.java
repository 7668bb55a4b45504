/*
 * ButterKnife entry point for MakeupCardItemHolder. It returns a MakeupCardItemHolder_ViewBinding,
 * which binds the two card containers at once and undoes this on unbind.
 */
package com.netease.meixue.makeup.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeupCardItemHolder_ViewBinder implements ViewBinder<MakeupCardItemHolder> {
  @Override
  public Unbinder bind(Finder finder, MakeupCardItemHolder target, Object source) {
    return new MakeupCardItemHolder_ViewBinding<>(target, finder, source);
  }
}
