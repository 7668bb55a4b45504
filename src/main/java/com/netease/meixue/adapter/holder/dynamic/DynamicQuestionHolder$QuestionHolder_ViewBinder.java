/*
 * Creates the binding that fills a QuestionHolder's title and answer-count views from the given
 * source view and returns it as its Unbinder.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicQuestionHolder$QuestionHolder_ViewBinder implements ViewBinder<DynamicQuestionHolder.QuestionHolder> {
  @Override
  public Unbinder bind(Finder finder, DynamicQuestionHolder.QuestionHolder target, Object source) {
    return new DynamicQuestionHolder$QuestionHolder_ViewBinding<>(target, finder, source);
  }
}
