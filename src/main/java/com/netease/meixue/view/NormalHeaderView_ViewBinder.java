/*
 * Returns a new NormalHeaderView binding for the target. Constructing it performs the lookup, and
 * the result acts as the Unbinder.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalHeaderView_ViewBinder implements ViewBinder<NormalHeaderView> {
  @Override public Unbinder bind(Finder finder, NormalHeaderView target, Object source) {
    return new NormalHeaderView_ViewBinding<>(target, finder, source);
  }
}
