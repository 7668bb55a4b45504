/*
 * Builds the binding for a ProductMoreDetailPagerVendorItemHolder; creating it looks up both text
 * views at once, and the returned Unbinder clears them later.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerVendorItemHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerVendorItemHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerVendorItemHolder target,
      Object source) {
    return new ProductMoreDetailPagerVendorItemHolder_ViewBinding<>(target, finder, source);
  }
}
