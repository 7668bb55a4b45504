/*
 * Creates the binding that fills the author holder's view.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailAuthorHolder_ViewBinder implements ViewBinder<AnswerDetailAuthorHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailAuthorHolder target, Object source) {
    return new AnswerDetailAuthorHolder_ViewBinding<>(target, finder, source);
  }
}
