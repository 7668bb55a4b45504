/*
 * Adapts the ButterKnife binder interface by creating a QuestionHolder binding. That binding finds
 * the title and answer count views at once and later serves as the Unbinder.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowQuestionHolder$QuestionHolder_ViewBinder implements ViewBinder<FollowQuestionHolder.QuestionHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowQuestionHolder.QuestionHolder target, Object source) {
    return new FollowQuestionHolder$QuestionHolder_ViewBinding<FollowQuestionHolder.QuestionHolder>(target, finder, source);
  }
}
