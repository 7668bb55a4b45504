/*
 * ButterKnife entry point that binds a ProductDetailsFragment by building
 * ProductDetailsFragment_ViewBinding, which also binds the base fragment's views.
 */
package com.netease.meixue.view.fragment.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsFragment_ViewBinder implements ViewBinder<ProductDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailsFragment target, Object source) {
    return new ProductDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
