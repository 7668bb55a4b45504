/*
 * Gives ButterKnife a DebugActivity_ViewBinding for each bind call; the returned object is what
 * later clears those bindings.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugActivity_ViewBinder implements ViewBinder<DebugActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugActivity target, Object source) {
    return new DebugActivity_ViewBinding<>(target, finder, source);
  }
}
