/*
 * Factory for QuestionSortView bindings. It creates the binding object, which does the lookups and
 * click wiring, and returns it as the Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionSortView_ViewBinder implements ViewBinder<QuestionSortView> {
  @Override public Unbinder bind(Finder finder, QuestionSortView target, Object source) {
    return new QuestionSortView_ViewBinding<QuestionSortView>(target, finder, source);
  }
}
