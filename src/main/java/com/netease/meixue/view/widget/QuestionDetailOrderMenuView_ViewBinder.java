/*
 * ButterKnife calls this to bind a QuestionDetailOrderMenuView. It only constructs the binding,
 * which does the lookups and click wiring and serves as the Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDetailOrderMenuView_ViewBinder implements ViewBinder<QuestionDetailOrderMenuView> {
  @Override public Unbinder bind(Finder finder, QuestionDetailOrderMenuView target, Object source) {
    return new QuestionDetailOrderMenuView_ViewBinding<QuestionDetailOrderMenuView>(target, finder, source);
  }
}
