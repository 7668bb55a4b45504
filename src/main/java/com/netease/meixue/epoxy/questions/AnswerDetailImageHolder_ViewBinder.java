/*
 * Creates the binding that fills the image holder's view.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailImageHolder_ViewBinder implements ViewBinder<AnswerDetailImageHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailImageHolder target, Object source) {
    return new AnswerDetailImageHolder_ViewBinding<>(target, finder, source);
  }
}
