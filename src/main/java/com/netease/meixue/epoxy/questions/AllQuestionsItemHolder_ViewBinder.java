/*
 * Creates the binding that fills the question row holder's views.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllQuestionsItemHolder_ViewBinder implements ViewBinder<AllQuestionsItemHolder> {
  @Override
  public Unbinder bind(Finder finder, AllQuestionsItemHolder target, Object source) {
    return new AllQuestionsItemHolder_ViewBinding<>(target, finder, source);
  }
}
