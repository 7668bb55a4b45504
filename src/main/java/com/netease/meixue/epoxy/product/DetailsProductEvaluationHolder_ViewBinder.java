/*
 * Creates the binding that fills the tag text and logo image fields of
 * DetailsProductEvaluationHolder.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductEvaluationHolder_ViewBinder implements ViewBinder<DetailsProductEvaluationHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductEvaluationHolder target, Object source) {
    return new DetailsProductEvaluationHolder_ViewBinding<>(target, finder, source);
  }
}
