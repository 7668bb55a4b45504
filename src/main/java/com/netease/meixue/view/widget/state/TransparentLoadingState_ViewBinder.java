/*
 * ButterKnife entry point for TransparentLoadingState: bind returns a new binding that fills the
 * state's three view fields from the given source and can later clear them through unbind.
 */
package com.netease.meixue.view.widget.state;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentLoadingState_ViewBinder implements ViewBinder<TransparentLoadingState> {
  @Override
  public Unbinder bind(Finder finder, TransparentLoadingState target, Object source) {
    return new TransparentLoadingState_ViewBinding<>(target, finder, source);
  }
}
