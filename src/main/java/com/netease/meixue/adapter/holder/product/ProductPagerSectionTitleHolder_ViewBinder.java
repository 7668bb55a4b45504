/*
 * ButterKnife's entry for ProductPagerSectionTitleHolder: bind returns a new
 * ProductPagerSectionTitleHolder_ViewBinding, which sets the title view at once and can clear it
 * later.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerSectionTitleHolder_ViewBinder implements ViewBinder<ProductPagerSectionTitleHolder> {
  @Override public Unbinder bind(Finder finder, ProductPagerSectionTitleHolder target, Object source) {
    return new ProductPagerSectionTitleHolder_ViewBinding<>(target, finder, source);
  }
}
