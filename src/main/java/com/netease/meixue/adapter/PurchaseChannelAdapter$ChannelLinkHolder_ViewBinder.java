/*
 * Builds the ChannelLinkHolder binding. All five view lookups happen in that binding's
 * constructor, and the returned Unbinder clears them again.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;

public final class PurchaseChannelAdapter$ChannelLinkHolder_ViewBinder implements butterknife.internal.ViewBinder<PurchaseChannelAdapter.ChannelLinkHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, PurchaseChannelAdapter.ChannelLinkHolder target, Object source) {
    return new PurchaseChannelAdapter$ChannelLinkHolder_ViewBinding<>(target, finder, source);
  }
}
