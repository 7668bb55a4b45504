/*
 * Butter Knife entry point for ProductPagerNoteSectionTitleHolder; each bind call returns a new
 * ProductPagerNoteSectionTitleHolder_ViewBinding built from the finder, holder and source.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerNoteSectionTitleHolder_ViewBinder implements ViewBinder<ProductPagerNoteSectionTitleHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerNoteSectionTitleHolder target, Object source) {
    return new ProductPagerNoteSectionTitleHolder_ViewBinding<>(target, finder, source);
  }
}
