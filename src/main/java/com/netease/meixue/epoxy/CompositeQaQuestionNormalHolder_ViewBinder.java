/*
 * Connects ButterKnife's ViewBinder interface to CompositeQaQuestionNormalHolder by creating a
 * CompositeQaQuestionNormalHolder_ViewBinding, which looks up the holder's views and is returned
 * as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeQaQuestionNormalHolder_ViewBinder implements ViewBinder<CompositeQaQuestionNormalHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CompositeQaQuestionNormalHolder target, Object source) {
    return new CompositeQaQuestionNormalHolder_ViewBinding<>(target, finder, source);
  }
}
