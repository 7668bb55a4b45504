/*
 * Binds a DiscoverCountryHolder's views through ButterKnife by handing target, finder and source
 * to a new view binding, which it returns as the Unbinder.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public final class DiscoverCountryAdapter$DiscoverCountryHolder_ViewBinder implements ViewBinder<DiscoverCountryAdapter.DiscoverCountryHolder> {
  @Override
  public Unbinder bind(Finder finder, DiscoverCountryAdapter.DiscoverCountryHolder target, Object source) {
    return new DiscoverCountryAdapter$DiscoverCountryHolder_ViewBinding<>(target, finder, source);
  }
}
