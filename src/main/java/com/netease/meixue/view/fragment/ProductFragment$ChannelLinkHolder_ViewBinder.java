package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

/**
 * Supplies the binding that fills a ChannelLinkHolder's views from source and clears them in its
 * a().
 */
public final class ProductFragment$ChannelLinkHolder_ViewBinder
    implements butterknife.a.e_2<ProductFragment.ChannelLinkHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, ProductFragment.ChannelLinkHolder target, Object source) {
    return new ProductFragment$ChannelLinkHolder_ViewBinding<>(target, finder, source);
  }
}
