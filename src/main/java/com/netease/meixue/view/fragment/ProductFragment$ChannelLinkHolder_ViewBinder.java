package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

/**
 * Supplies the binding that fills a ChannelLinkHolder's views from source and clears them in its
 * unbind().
 */
public final class ProductFragment$ChannelLinkHolder_ViewBinder
    implements butterknife.internal.ViewBinder<ProductFragment.ChannelLinkHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, ProductFragment.ChannelLinkHolder target, Object source) {
    return new ProductFragment$ChannelLinkHolder_ViewBinding<>(target, finder, source);
  }
}
