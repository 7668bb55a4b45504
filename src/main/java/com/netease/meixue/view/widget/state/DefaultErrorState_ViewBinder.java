/*
 * ButterKnife entry point for DefaultErrorState: bind creates the binding that fills the error
 * view's fields from the given source and returns it as the Unbinder that can clear them.
 */
package com.netease.meixue.view.widget.state;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DefaultErrorState_ViewBinder implements ViewBinder<DefaultErrorState> {
  @Override
  public Unbinder bind(Finder finder, DefaultErrorState target, Object source) {
    return new DefaultErrorState_ViewBinding<>(target, finder, source);
  }
}
