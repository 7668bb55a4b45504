/*
 * ButterKnife's hook for ProductPagerRepoItemHolder: bind creates a
 * ProductPagerRepoItemHolder_ViewBinding, which does the lookups at once and is handed back as the
 * Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerRepoItemHolder_ViewBinder implements ViewBinder<ProductPagerRepoItemHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerRepoItemHolder target, Object source) {
    return new ProductPagerRepoItemHolder_ViewBinding<>(target, finder, source);
  }
}
