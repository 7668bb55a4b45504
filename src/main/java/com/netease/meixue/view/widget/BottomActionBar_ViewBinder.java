/*
 * Creates the BottomActionBar_ViewBinding that fills the target's view fields from the given
 * source, and returns it as the Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomActionBar_ViewBinder implements ViewBinder<BottomActionBar> {
  @Override
  public Unbinder bind(Finder finder, BottomActionBar target, Object source) {
    return new BottomActionBar_ViewBinding<>(target, finder, source);
  }
}
