/*
 * Factory that ButterKnife calls to bind a FollowTagsFragment, returning the binding that fills
 * its views from the given source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowTagsFragment_ViewBinder implements ViewBinder<FollowTagsFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowTagsFragment target, Object source) {
    return new FollowTagsFragment_ViewBinding<>(target, finder, source);
  }
}
