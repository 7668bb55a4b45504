/*
 * Hands ButterKnife a new QuestionDetailAnswerHolder_ViewBinding; the returned Unbinder is what
 * later clears all seventeen view fields.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailAnswerHolder_ViewBinder implements ViewBinder<QuestionDetailAnswerHolder> {
  @Override
  public Unbinder bind(Finder finder, QuestionDetailAnswerHolder target, Object source) {
    return new QuestionDetailAnswerHolder_ViewBinding<>(target, finder, source);
  }
}
