/*
 * Builds the ProductUsagePagerTitleHolder binding, assigning both name views from the source and
 * returning the Unbinder that clears them.
 */
package com.netease.meixue.adapter.holder.productusage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductUsagePagerTitleHolder_ViewBinder implements ViewBinder<ProductUsagePagerTitleHolder> {
  @Override public Unbinder bind(Finder finder, ProductUsagePagerTitleHolder target,
      Object source) {
    return new ProductUsagePagerTitleHolder_ViewBinding<>(target, finder, source);
  }
}
