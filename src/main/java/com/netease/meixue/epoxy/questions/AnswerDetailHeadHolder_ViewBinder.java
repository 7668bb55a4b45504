/*
 * Creates the binding that fills the header holder's views.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailHeadHolder_ViewBinder implements ViewBinder<AnswerDetailHeadHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailHeadHolder target, Object source) {
    return new AnswerDetailHeadHolder_ViewBinding<>(target, finder, source);
  }
}
