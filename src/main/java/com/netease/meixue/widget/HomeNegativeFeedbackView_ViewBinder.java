/*
 * Entry point for binding HomeNegativeFeedbackView: bind returns a
 * HomeNegativeFeedbackView_ViewBinding that sets tvNegative and hooks both click handlers from
 * source.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * CHECKSTYLE:OFF
 */
public final class HomeNegativeFeedbackView_ViewBinder implements ViewBinder<HomeNegativeFeedbackView> {
  @Override
  public Unbinder bind(Finder finder, HomeNegativeFeedbackView target, Object source) {
    return new HomeNegativeFeedbackView_ViewBinding<>(target, finder, source);
  }
}
