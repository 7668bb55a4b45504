/*
 * Lets ButterKnife bind RecommendFollowVerifiedFragment: bind creates a
 * RecommendFollowVerifiedFragment_ViewBinding for target and source and returns it as the
 * Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFollowVerifiedFragment_ViewBinder implements ViewBinder<RecommendFollowVerifiedFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendFollowVerifiedFragment target, Object source) {
    return new RecommendFollowVerifiedFragment_ViewBinding<>(target, finder, source);
  }
}
