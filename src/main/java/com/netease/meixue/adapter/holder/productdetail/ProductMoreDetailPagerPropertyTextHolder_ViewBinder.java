/*
 * Produces the ViewBinding for the property text holder, which sets its title and flow layout from
 * the source and returns an Unbinder to clear them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerPropertyTextHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerPropertyTextHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerPropertyTextHolder target, Object source) {
    return new ProductMoreDetailPagerPropertyTextHolder_ViewBinding<>(target, finder, source);
  }
}
