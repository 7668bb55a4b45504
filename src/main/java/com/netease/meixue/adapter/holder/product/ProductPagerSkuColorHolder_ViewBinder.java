/*
 * ButterKnife's hook for ProductPagerSkuColorHolder: bind builds a
 * ProductPagerSkuColorHolder_ViewBinding, which does the two lookups at once and is returned as
 * the Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerSkuColorHolder_ViewBinder implements ViewBinder<ProductPagerSkuColorHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerSkuColorHolder target, Object source) {
    return new ProductPagerSkuColorHolder_ViewBinding<>(target, finder, source);
  }
}
