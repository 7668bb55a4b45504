/*
 * Creates the HomeEntriesView binding for a target. The binding's constructor does all the
 * lookups, and the binding itself is the returned Unbinder.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeEntriesView_ViewBinder implements ViewBinder<HomeEntriesView> {
  @Override public Unbinder bind(Finder finder, HomeEntriesView target, Object source) {
    return new HomeEntriesView_ViewBinding<>(target, finder, source);
  }
}
