/*
 * Gives ButterKnife a factory for ProductEmptyHolder bindings, returning a new ViewBinding as the
 * Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class ProductEmptyHolder_ViewBinder implements butterknife.internal.ViewBinder<ProductEmptyHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, ProductEmptyHolder target, Object source) {
    return new ProductEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
