package com.netease.meixue.epoxy;

import butterknife.Unbinder;

public final class ProductHolder_ViewBinder implements butterknife.a.e_2<ProductHolder> {
  @Override public Unbinder a(butterknife.a.b_2 finder, ProductHolder target,
      Object source) {
    return new ProductHolder_ViewBinding<>(target, finder, source);
  }
}
