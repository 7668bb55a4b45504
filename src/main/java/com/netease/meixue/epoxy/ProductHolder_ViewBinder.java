/*
 * ButterKnife entry point that builds a ProductHolder_ViewBinding to fill the holder's fields from
 * the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

public final class ProductHolder_ViewBinder implements butterknife.internal.ViewBinder<ProductHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, ProductHolder target,
      Object source) {
    return new ProductHolder_ViewBinding<>(target, finder, source);
  }
}
