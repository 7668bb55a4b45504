/*
 * Lets ButterKnife bind a ProductPagerRepoHolder: bind creates a
 * ProductPagerRepoHolder_ViewBinding, which does all ten lookups in its constructor and is
 * returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerRepoHolder_ViewBinder implements ViewBinder<ProductPagerRepoHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerRepoHolder target, Object source) {
    return new ProductPagerRepoHolder_ViewBinding<>(target, finder, source);
  }
}
