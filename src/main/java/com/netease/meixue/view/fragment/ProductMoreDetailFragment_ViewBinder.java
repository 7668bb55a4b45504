/*
 * Binds a ProductMoreDetailFragment's views by returning a new
 * ProductMoreDetailFragment_ViewBinding, which also acts as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailFragment_ViewBinder implements ViewBinder<ProductMoreDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductMoreDetailFragment target, Object source) {
    return new ProductMoreDetailFragment_ViewBinding<>(target, finder, source);
  }
}
