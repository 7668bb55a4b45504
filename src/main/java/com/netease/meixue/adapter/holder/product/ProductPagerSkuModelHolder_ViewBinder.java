/*
 * ButterKnife's hook for ProductPagerSkuModelHolder: bind creates a
 * ProductPagerSkuModelHolder_ViewBinding, which finds the nested RecyclerView at once and serves
 * as the Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerSkuModelHolder_ViewBinder implements ViewBinder<ProductPagerSkuModelHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerSkuModelHolder target, Object source) {
    return new ProductPagerSkuModelHolder_ViewBinding<>(target, finder, source);
  }
}
