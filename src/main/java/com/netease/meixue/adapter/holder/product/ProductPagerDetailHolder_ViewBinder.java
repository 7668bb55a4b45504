/*
 * Butter Knife entry point for ProductPagerDetailHolder; each bind call returns a new binding with
 * both text views already found.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerDetailHolder_ViewBinder implements ViewBinder<ProductPagerDetailHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerDetailHolder target, Object source) {
    return new ProductPagerDetailHolder_ViewBinding<>(target, finder, source);
  }
}
