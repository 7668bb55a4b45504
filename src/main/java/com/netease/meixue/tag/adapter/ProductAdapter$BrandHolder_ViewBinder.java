/*
 * Supplies Butter Knife's ViewBinder for BrandHolder, returning an Unbinder that fills the
 * holder's views and later clears them.
 */
package com.netease.meixue.tag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductAdapter$BrandHolder_ViewBinder implements ViewBinder<ProductAdapter.BrandHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductAdapter.BrandHolder target, Object source) {
    return new ProductAdapter$BrandHolder_ViewBinding<>(target, finder, source);
  }
}
