/*
 * Butter Knife entry point that returns a new HomePagePopupDialogFragment_ViewBinding, whose
 * constructor does the view lookups and close-click wiring.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePagePopupDialogFragment_ViewBinder
        implements ViewBinder<HomePagePopupDialogFragment> {
  @Override public Unbinder bind(Finder finder,
      HomePagePopupDialogFragment target, Object source) {
    return new HomePagePopupDialogFragment_ViewBinding<>(target, finder, source);
  }
}
