/*
 * Butter Knife binder that creates the binding which assigns CheckMoreHolder's title view from the
 * given source.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckMoreHolder_ViewBinder implements ViewBinder<CheckMoreHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckMoreHolder target, Object source) {
    return new CheckMoreHolder_ViewBinding<>(target, finder, source);
  }
}
