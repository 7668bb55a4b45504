/*
 * Hands the activity, finder and source to a new AnswerDetailsActivity_ViewBinding, which binds
 * the views at construction and is returned as the Unbinder.
 */
package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailsActivity_ViewBinder implements ViewBinder<AnswerDetailsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AnswerDetailsActivity target, Object source) {
    return new AnswerDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
