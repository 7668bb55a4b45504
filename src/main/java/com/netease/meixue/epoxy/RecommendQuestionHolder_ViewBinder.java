/*
 * Used by ButterKnife to bind a RecommendQuestionHolder: bind returns a new binding that assigns
 * the holder's three views from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendQuestionHolder_ViewBinder implements ViewBinder<RecommendQuestionHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendQuestionHolder target, Object source) {
    return new RecommendQuestionHolder_ViewBinding<>(target, finder, source);
  }
}
