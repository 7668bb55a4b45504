package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills QuestionHolder's title and answerCount from the source view.
 */
public final class FollowQuestionHolder$QuestionHolder_ViewBinder implements e_2<FollowQuestionHolder.QuestionHolder> {
  @Override
  public Unbinder a(b_2 finder, FollowQuestionHolder.QuestionHolder target, Object source) {
    return new FollowQuestionHolder$QuestionHolder_ViewBinding<FollowQuestionHolder.QuestionHolder>(target, finder, source);
  }
}
