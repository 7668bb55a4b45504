/*
 * Creates the ViewBinding for the title holder, which sets its two name views from the source and
 * returns an Unbinder to clear them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerTitleHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerTitleHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerTitleHolder target, Object source) {
    return new ProductMoreDetailPagerTitleHolder_ViewBinding<>(target, finder, source);
  }
}
