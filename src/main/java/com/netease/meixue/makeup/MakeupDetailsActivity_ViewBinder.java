/*
 * Creates the binding object that fills MakeupDetailsActivity's pager and tab bar fields from the
 * given source view.
 */
package com.netease.meixue.makeup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeupDetailsActivity_ViewBinder implements ViewBinder<MakeupDetailsActivity> {
  @Override public Unbinder bind(Finder finder, MakeupDetailsActivity target, Object source) {
    return new MakeupDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
