/*
 * Generated ButterKnife binder that hands AnswerDetailFragment and its view source to
 * AnswerDetailFragment_ViewBinding, which does the field and click binding.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnswerDetailFragment_ViewBinder implements ViewBinder<AnswerDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, AnswerDetailFragment target, Object source) {
    return new AnswerDetailFragment_ViewBinding<>(target, finder, source);
  }
}
