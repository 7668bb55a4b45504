package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the sort holder's binding from the given finder and source.
 */
public final class QuestionDetailSortHolder_ViewBinder implements e_2<QuestionDetailSortHolder> {
  @Override
  public Unbinder a(b_2 finder, QuestionDetailSortHolder target, Object source) {
    return new QuestionDetailSortHolder_ViewBinding<>(target, finder, source);
  }
}
