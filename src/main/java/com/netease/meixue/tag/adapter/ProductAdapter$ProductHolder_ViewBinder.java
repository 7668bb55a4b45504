/*
 * Supplies Butter Knife's ViewBinder for ProductHolder, returning an Unbinder that fills and later
 * clears its views.
 */
package com.netease.meixue.tag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductAdapter$ProductHolder_ViewBinder implements ViewBinder<ProductAdapter.ProductHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductAdapter.ProductHolder target, Object source) {
    return new ProductAdapter$ProductHolder_ViewBinding<>(target, finder, source);
  }
}
