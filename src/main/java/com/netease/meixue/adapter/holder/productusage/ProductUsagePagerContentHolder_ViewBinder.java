/*
 * Builds the ProductUsagePagerContentHolder binding, which assigns the content text view from the
 * source at once and returns the Unbinder that clears it.
 */
package com.netease.meixue.adapter.holder.productusage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductUsagePagerContentHolder_ViewBinder implements ViewBinder<ProductUsagePagerContentHolder> {
  @Override public Unbinder bind(Finder finder, ProductUsagePagerContentHolder target,
      Object source) {
    return new ProductUsagePagerContentHolder_ViewBinding<>(target, finder, source);
  }
}
