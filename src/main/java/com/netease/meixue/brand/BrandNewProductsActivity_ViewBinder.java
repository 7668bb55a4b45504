/*
 * Gives ButterKnife the binding for BrandNewProductsActivity: bind wraps the activity in a
 * BrandNewProductsActivity_ViewBinding that fills its three view fields.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandNewProductsActivity_ViewBinder implements ViewBinder<com.netease.meixue.brand.BrandNewProductsActivity> {
  @Override
  public Unbinder bind(Finder finder, com.netease.meixue.brand.BrandNewProductsActivity target,
      Object source) {
    return new com.netease.meixue.brand.BrandNewProductsActivity_ViewBinding<>(target, finder, source);
  }
}
