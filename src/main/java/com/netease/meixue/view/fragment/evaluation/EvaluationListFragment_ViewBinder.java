package com.netease.meixue.view.fragment.evaluation;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills the target's view fields from source.
 */
public final class EvaluationListFragment_ViewBinder implements e_2<EvaluationListFragment> {
  @Override
  public Unbinder a(b_2 finder, EvaluationListFragment target, Object source) {
    return new EvaluationListFragment_ViewBinding<>(target, finder, source);
  }
}
