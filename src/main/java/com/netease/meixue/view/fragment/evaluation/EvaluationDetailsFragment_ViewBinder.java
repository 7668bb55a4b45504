/*
 * Binds an EvaluationDetailsFragment by creating an EvaluationDetailsFragment_ViewBinding, which
 * does the lookups in its constructor and is returned as the Unbinder.
 */
package com.netease.meixue.view.fragment.evaluation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationDetailsFragment_ViewBinder implements ViewBinder<EvaluationDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, EvaluationDetailsFragment target, Object source) {
    return new EvaluationDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
