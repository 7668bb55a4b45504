/*
 * Produces the ViewBinding for the no-border item holder, which sets its title and content views
 * from the source and returns an Unbinder to clear them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerNormalItemNoBorderHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerNormalItemNoBorderHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerNormalItemNoBorderHolder target, Object source) {
    return new ProductMoreDetailPagerNormalItemNoBorderHolder_ViewBinding<>(target, finder, source);
  }
}
