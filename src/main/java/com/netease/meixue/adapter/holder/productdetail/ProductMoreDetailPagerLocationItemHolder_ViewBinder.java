/*
 * Creates the ViewBinding that fills the location holder's title and content views from the given
 * source; the returned Unbinder clears them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerLocationItemHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerLocationItemHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerLocationItemHolder target, Object source) {
    return new ProductMoreDetailPagerLocationItemHolder_ViewBinding<>(target, finder, source);
  }
}
