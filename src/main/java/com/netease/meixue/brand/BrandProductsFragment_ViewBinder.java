/*
 * Supplies ButterKnife with a BrandProductsFragment_ViewBinding, which assigns the fragment's
 * bound view fields from the source.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandProductsFragment_ViewBinder implements ViewBinder<BrandProductsFragment> {
  @Override
  public Unbinder bind(Finder finder, BrandProductsFragment target, Object source) {
    return new BrandProductsFragment_ViewBinding<>(target, finder, source);
  }
}
