/*
 * Gives ButterKnife the binding for AnswerSlideHintHolder: bind builds an
 * AnswerSlideHintHolder_ViewBinding, which does the view lookup and is returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerSlideHintHolder_ViewBinder implements ViewBinder<AnswerSlideHintHolder> {
  @Override
  public Unbinder bind(Finder finder, AnswerSlideHintHolder target, Object source) {
    return new AnswerSlideHintHolder_ViewBinding<>(target, finder, source);
  }
}
