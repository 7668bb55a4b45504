/*
 * Binds an EvalProductHolder by returning a new binding, which the caller later uses to unbind.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvalProductHolder_ViewBinder implements ViewBinder<EvalProductHolder> {
  @Override
  public Unbinder bind(Finder finder, EvalProductHolder target, Object source) {
    return new EvalProductHolder_ViewBinding<>(target, finder, source);
  }
}
