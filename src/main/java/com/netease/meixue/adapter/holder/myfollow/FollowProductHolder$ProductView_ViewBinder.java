/*
 * Adapts the ButterKnife binder interface by building a ProductView binding, which does the view
 * lookups and acts as the Unbinder.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowProductHolder$ProductView_ViewBinder implements ViewBinder<FollowProductHolder.ProductView> {
  @Override public Unbinder bind(Finder finder, FollowProductHolder.ProductView target, Object source) {
    return new FollowProductHolder$ProductView_ViewBinding<>(target, finder, source);
  }
}
