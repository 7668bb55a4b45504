/*
 * Lets ButterKnife bind a ProductPagerPriceHolder: bind builds a
 * ProductPagerPriceHolder_ViewBinding, which looks up the views at once and is the returned
 * Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerPriceHolder_ViewBinder implements ViewBinder<ProductPagerPriceHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerPriceHolder target, Object source) {
    return new ProductPagerPriceHolder_ViewBinding<>(target, finder, source);
  }
}
