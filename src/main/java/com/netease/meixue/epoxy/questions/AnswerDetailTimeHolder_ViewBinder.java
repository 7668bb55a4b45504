/*
 * Creates the binding that fills the time holder's text view.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailTimeHolder_ViewBinder implements ViewBinder<AnswerDetailTimeHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailTimeHolder target, Object source) {
    return new AnswerDetailTimeHolder_ViewBinding<>(target, finder, source);
  }
}
