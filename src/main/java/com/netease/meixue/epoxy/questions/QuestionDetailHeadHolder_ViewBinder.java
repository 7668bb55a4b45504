/*
 * Creates the view binding for QuestionDetailHeadHolder when ButterKnife binds it, and returns it
 * as the Unbinder that later clears the fields.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailHeadHolder_ViewBinder implements ViewBinder<QuestionDetailHeadHolder> {
  @Override
  public Unbinder bind(Finder finder, QuestionDetailHeadHolder target, Object source) {
    return new QuestionDetailHeadHolder_ViewBinding<>(target, finder, source);
  }
}
