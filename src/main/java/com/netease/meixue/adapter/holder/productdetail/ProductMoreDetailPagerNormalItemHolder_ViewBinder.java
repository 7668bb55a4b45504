/*
 * Produces the ViewBinding for a normal item holder, which sets its title and content views from
 * the source and returns an Unbinder to clear them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerNormalItemHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerNormalItemHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerNormalItemHolder target, Object source) {
    return new ProductMoreDetailPagerNormalItemHolder_ViewBinding<>(target, finder, source);
  }
}
