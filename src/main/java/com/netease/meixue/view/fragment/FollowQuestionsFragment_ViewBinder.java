/*
 * Factory that ButterKnife calls to bind a FollowQuestionsFragment, returning the binding that
 * fills its views from the given source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowQuestionsFragment_ViewBinder implements ViewBinder<FollowQuestionsFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowQuestionsFragment target, Object source) {
    return new FollowQuestionsFragment_ViewBinding<>(target, finder, source);
  }
}
