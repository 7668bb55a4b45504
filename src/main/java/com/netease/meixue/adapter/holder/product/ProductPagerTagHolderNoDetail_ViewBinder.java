/*
 * ButterKnife's hook for ProductPagerTagHolderNoDetail: bind returns a new
 * ProductPagerTagHolderNoDetail_ViewBinding, which sets the TagFlowLayout field at once and is the
 * returned Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerTagHolderNoDetail_ViewBinder implements ViewBinder<ProductPagerTagHolderNoDetail> {
  @Override public Unbinder bind(Finder finder, ProductPagerTagHolderNoDetail target, Object source) {
    return new ProductPagerTagHolderNoDetail_ViewBinding<>(target, finder, source);
  }
}
