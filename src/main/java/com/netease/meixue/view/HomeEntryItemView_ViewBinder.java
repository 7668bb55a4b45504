/*
 * Returns a new HomeEntryItemView binding for the target. That binding performs the lookups and
 * also serves as the Unbinder.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeEntryItemView_ViewBinder implements ViewBinder<HomeEntryItemView> {
  @Override public Unbinder bind(Finder finder, HomeEntryItemView target, Object source) {
    return new HomeEntryItemView_ViewBinding<>(target, finder, source);
  }
}
