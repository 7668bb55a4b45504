/*
 * Creates the binding that fills the text holder's view.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailTextHolder_ViewBinder implements ViewBinder<AnswerDetailTextHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailTextHolder target, Object source) {
    return new AnswerDetailTextHolder_ViewBinding<>(target, finder, source);
  }
}
