/*
 * Hands ButterKnife a new FollowQuestionHolder_ViewBinding for the target; the returned Unbinder
 * is what later clears the title field.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowQuestionHolder_ViewBinder implements ViewBinder<FollowQuestionHolder> {
  @Override public Unbinder bind(Finder finder, FollowQuestionHolder target, Object source) {
    return new FollowQuestionHolder_ViewBinding<>(target, finder, source);
  }
}
