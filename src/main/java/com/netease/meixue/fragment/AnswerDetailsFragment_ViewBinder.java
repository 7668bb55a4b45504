/*
 * ButterKnife binder: it binds AnswerDetailsFragment's annotated views by creating an
 * AnswerDetailsFragment_ViewBinding for the given target and source.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailsFragment_ViewBinder implements ViewBinder<AnswerDetailsFragment> {
  @Override
  public Unbinder bind(final Finder finder, AnswerDetailsFragment target, Object source) {
    return new AnswerDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
