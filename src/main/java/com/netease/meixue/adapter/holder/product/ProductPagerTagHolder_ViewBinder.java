/*
 * ButterKnife's hook for ProductPagerTagHolder: bind passes the target, Finder and source to a new
 * ProductPagerTagHolder_ViewBinding and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerTagHolder_ViewBinder implements ViewBinder<ProductPagerTagHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerTagHolder target, Object source) {
    return new ProductPagerTagHolder_ViewBinding<>(target, finder, source);
  }
}
