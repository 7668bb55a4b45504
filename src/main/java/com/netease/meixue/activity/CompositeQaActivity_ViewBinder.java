/*
 * Creates a CompositeQaActivity_ViewBinding, which binds the activity's views when it is built and
 * is returned as the Unbinder.
 */
package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeQaActivity_ViewBinder implements ViewBinder<CompositeQaActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CompositeQaActivity target, Object source) {
    return new CompositeQaActivity_ViewBinding<>(target, finder, source);
  }
}
