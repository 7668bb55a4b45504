/*
 * Lets ButterKnife bind FollowsFragment by creating a FollowsFragment_ViewBinding, which it
 * returns as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class FollowsFragment_ViewBinder implements butterknife.internal.ViewBinder<FollowsFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, FollowsFragment target, Object source) {
    return new FollowsFragment_ViewBinding<>(target, finder, source);
  }
}
