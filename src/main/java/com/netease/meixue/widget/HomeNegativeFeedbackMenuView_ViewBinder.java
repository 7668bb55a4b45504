/*
 * Entry point for binding HomeNegativeFeedbackMenuView: bind returns a
 * HomeNegativeFeedbackMenuView_ViewBinding that hooks the click handler to a view found in source.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * CHECKSTYLE:OFF
 */
public final class HomeNegativeFeedbackMenuView_ViewBinder implements ViewBinder<HomeNegativeFeedbackMenuView> {
  @Override
  public Unbinder bind(Finder finder, HomeNegativeFeedbackMenuView target, Object source) {
    return new HomeNegativeFeedbackMenuView_ViewBinding<>(target, finder, source);
  }
}
