/*
 * ButterKnife entry point that binds a ProductBaseFragment by building
 * ProductBaseFragment_ViewBinding for the given finder and source.
 */
package com.netease.meixue.view.fragment.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductBaseFragment_ViewBinder implements ViewBinder<ProductBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductBaseFragment target, Object source) {
    return new ProductBaseFragment_ViewBinding<>(target, finder, source);
  }
}
