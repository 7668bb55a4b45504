/*
 * The entry point ButterKnife uses for ProductPagerRelatedHolder: bind returns a new
 * ProductPagerRelatedHolder_ViewBinding, whose constructor does the lookups and which can undo
 * them later.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerRelatedHolder_ViewBinder implements ViewBinder<ProductPagerRelatedHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerRelatedHolder target, Object source) {
    return new ProductPagerRelatedHolder_ViewBinding<>(target, finder, source);
  }
}
