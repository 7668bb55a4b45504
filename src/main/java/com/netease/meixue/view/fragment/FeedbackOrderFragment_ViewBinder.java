/*
 * Creates the view binding for a FeedbackOrderFragment, whose constructor does the lookups and
 * click wiring.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackOrderFragment_ViewBinder implements ViewBinder<FeedbackOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedbackOrderFragment target,
      Object source) {
    return new FeedbackOrderFragment_ViewBinding<>(target, finder, source);
  }
}
