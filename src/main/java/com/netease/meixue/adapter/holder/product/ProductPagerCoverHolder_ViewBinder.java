/*
 * Butter Knife entry point for ProductPagerCoverHolder; each bind call returns a new binding with
 * the five views already found.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerCoverHolder_ViewBinder implements ViewBinder<ProductPagerCoverHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerCoverHolder target, Object source) {
    return new ProductPagerCoverHolder_ViewBinding<>(target, finder, source);
  }
}
