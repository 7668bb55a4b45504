/*
 * Gives ButterKnife a new ProductLayoutHolder_ViewBinding that fills a ProductLayoutHolder's view
 * fields from a source view.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductLayoutHolder_ViewBinder implements ViewBinder<ProductLayoutHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductLayoutHolder target, Object source) {
    return new ProductLayoutHolder_ViewBinding<>(target, finder, source);
  }
}
