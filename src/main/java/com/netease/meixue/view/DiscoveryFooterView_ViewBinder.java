/*
 * Hands a DiscoveryFooterView to a new DiscoveryFooterView_ViewBinding, which looks up its view
 * and is returned as the Unbinder.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryFooterView_ViewBinder implements ViewBinder<DiscoveryFooterView> {
  @Override
  public Unbinder bind(Finder finder, DiscoveryFooterView target, Object source) {
    return new DiscoveryFooterView_ViewBinding<>(target, finder, source);
  }
}
