package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills ProductView's cover, title and content fields from the source
 * view.
 */
public final class FollowProductHolder$ProductView_ViewBinder implements e_2<FollowProductHolder.ProductView> {
  @Override public Unbinder a(b_2 finder, FollowProductHolder.ProductView target, Object source) {
    return new FollowProductHolder$ProductView_ViewBinding<>(target, finder, source);
  }
}
