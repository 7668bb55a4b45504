/*
 * Factory that ButterKnife calls to bind a FollowBrandsFragment, returning the binding that fills
 * its views from the given source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowBrandsFragment_ViewBinder implements ViewBinder<FollowBrandsFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowBrandsFragment target, Object source) {
    return new FollowBrandsFragment_ViewBinding<>(target, finder, source);
  }
}
