/*
 * Binds an EvaluationListFragment by creating an EvaluationListFragment_ViewBinding, which does
 * the lookup in its constructor and is returned as the Unbinder.
 */
package com.netease.meixue.view.fragment.evaluation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationListFragment_ViewBinder implements ViewBinder<EvaluationListFragment> {
  @Override
  public Unbinder bind(Finder finder, EvaluationListFragment target, Object source) {
    return new EvaluationListFragment_ViewBinding<>(target, finder, source);
  }
}
