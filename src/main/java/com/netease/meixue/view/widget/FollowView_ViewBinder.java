/*
 * ButterKnife uses this as the entry point for FollowView: bind creates a FollowView_ViewBinding,
 * which fills the view fields from source.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowView_ViewBinder implements ViewBinder<FollowView> {
  @Override
  public Unbinder bind(Finder finder, FollowView target, Object source) {
    return new FollowView_ViewBinding<>(target, finder, source);
  }
}
