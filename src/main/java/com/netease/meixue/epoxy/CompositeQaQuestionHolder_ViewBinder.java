/*
 * Connects ButterKnife's ViewBinder interface to CompositeQaQuestionHolder by creating a
 * CompositeQaQuestionHolder_ViewBinding, which looks up the holder's views in source and is
 * returned as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeQaQuestionHolder_ViewBinder implements ViewBinder<CompositeQaQuestionHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CompositeQaQuestionHolder target, Object source) {
    return new CompositeQaQuestionHolder_ViewBinding<>(target, finder, source);
  }
}
