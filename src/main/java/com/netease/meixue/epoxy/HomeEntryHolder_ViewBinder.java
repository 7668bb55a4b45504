/*
 * Returns a new HomeEntryHolder_ViewBinding as the Unbinder when ButterKnife binds a
 * HomeEntryHolder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeEntryHolder_ViewBinder implements ViewBinder<HomeEntryHolder> {
  @Override public Unbinder bind(final Finder finder, HomeEntryHolder target, Object source) {
    return new HomeEntryHolder_ViewBinding<>(target, finder, source);
  }
}
