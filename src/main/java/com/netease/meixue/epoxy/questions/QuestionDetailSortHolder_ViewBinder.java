/*
 * Creates the view binding for QuestionDetailSortHolder when ButterKnife binds it, and returns it
 * as the Unbinder that later clears its field.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailSortHolder_ViewBinder implements ViewBinder<QuestionDetailSortHolder> {
  @Override
  public Unbinder bind(Finder finder, QuestionDetailSortHolder target, Object source) {
    return new QuestionDetailSortHolder_ViewBinding<>(target, finder, source);
  }
}
