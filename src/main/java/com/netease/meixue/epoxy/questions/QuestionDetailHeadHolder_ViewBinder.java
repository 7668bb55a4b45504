package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding for this holder, passing finder and source through.
 */
public final class QuestionDetailHeadHolder_ViewBinder implements e_2<QuestionDetailHeadHolder> {
  @Override
  public Unbinder a(b_2 finder, QuestionDetailHeadHolder target, Object source) {
    return new QuestionDetailHeadHolder_ViewBinding<>(target, finder, source);
  }
}
