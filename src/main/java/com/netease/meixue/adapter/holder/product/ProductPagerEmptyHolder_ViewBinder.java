/*
 * Butter Knife entry point for ProductPagerEmptyHolder; each bind call returns a new binding with
 * the StateView already found.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerEmptyHolder_ViewBinder implements ViewBinder<ProductPagerEmptyHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerEmptyHolder target, Object source) {
    return new ProductPagerEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
