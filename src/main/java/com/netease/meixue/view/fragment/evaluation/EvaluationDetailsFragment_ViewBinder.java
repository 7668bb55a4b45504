package com.netease.meixue.view.fragment.evaluation;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills the target's view fields from source.
 */
public final class EvaluationDetailsFragment_ViewBinder implements e_2<EvaluationDetailsFragment> {
  @Override
  public Unbinder a(b_2 finder, EvaluationDetailsFragment target, Object source) {
    return new EvaluationDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
