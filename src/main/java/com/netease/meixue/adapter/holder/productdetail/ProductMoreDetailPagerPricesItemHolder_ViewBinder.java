/*
 * Creates the ViewBinding that fills the price holder's title and content views from the source;
 * the returned Unbinder clears them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerPricesItemHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerPricesItemHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerPricesItemHolder target, Object source) {
    return new ProductMoreDetailPagerPricesItemHolder_ViewBinding<>(target, finder, source);
  }
}
