/*
 * Returns a FollowBrandsHolder_ViewBinding for the given target and source; its Unbinder clears
 * the cover image and both name fields.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowBrandsHolder_ViewBinder implements ViewBinder<FollowBrandsHolder> {
  @Override
  public Unbinder bind(Finder finder, FollowBrandsHolder target, Object source) {
    return new FollowBrandsHolder_ViewBinding<>(target, finder, source);
  }
}
