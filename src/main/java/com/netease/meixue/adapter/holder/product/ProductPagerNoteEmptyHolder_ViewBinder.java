/*
 * Butter Knife entry point for ProductPagerNoteEmptyHolder; each bind call returns a new binding
 * with the layout already found.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerNoteEmptyHolder_ViewBinder implements ViewBinder<ProductPagerNoteEmptyHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerNoteEmptyHolder target, Object source) {
    return new ProductPagerNoteEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
