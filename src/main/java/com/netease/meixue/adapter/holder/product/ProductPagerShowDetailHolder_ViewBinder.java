/*
 * ButterKnife's hook for ProductPagerShowDetailHolder: bind creates a
 * ProductPagerShowDetailHolder_ViewBinding, whose constructor finds both TextViews and which is
 * returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerShowDetailHolder_ViewBinder implements ViewBinder<ProductPagerShowDetailHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerShowDetailHolder target, Object source) {
    return new ProductPagerShowDetailHolder_ViewBinding<>(target, finder, source);
  }
}
