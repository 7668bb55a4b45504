/*
 * Supplies ButterKnife's binder for QuestionsModel.QuestionsHolder, returning a new
 * QuestionsModel$QuestionsHolder_ViewBinding for each target and source it is asked to bind.
 */
package com.netease.meixue.epoxy.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionsModel$QuestionsHolder_ViewBinder implements ViewBinder<QuestionsModel.QuestionsHolder> {
  @Override public Unbinder bind(Finder finder, QuestionsModel.QuestionsHolder target,
      Object source) {
    return new QuestionsModel$QuestionsHolder_ViewBinding<>(target, finder, source);
  }
}
