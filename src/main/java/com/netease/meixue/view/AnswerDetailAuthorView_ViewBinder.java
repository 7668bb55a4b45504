/*
 * Lets ButterKnife bind an AnswerDetailAuthorView by building an
 * AnswerDetailAuthorView_ViewBinding that finds its views in source.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailAuthorView_ViewBinder implements ViewBinder<AnswerDetailAuthorView> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailAuthorView target, Object source) {
    return new AnswerDetailAuthorView_ViewBinding<>(target, finder, source);
  }
}
