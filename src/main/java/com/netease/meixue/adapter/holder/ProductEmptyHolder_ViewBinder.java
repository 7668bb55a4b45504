package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the empty state binding, which is itself returned as the Unbinder.
 */
public final class ProductEmptyHolder_ViewBinder implements butterknife.a.c_2<ProductEmptyHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, ProductEmptyHolder target, Object source) {
    return new ProductEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
