/*
 * Butter Knife entry point for ProductPagerNoteHolder; each bind call returns a new binding with
 * all ten views already found.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerNoteHolder_ViewBinder implements ViewBinder<ProductPagerNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerNoteHolder target, Object source) {
    return new ProductPagerNoteHolder_ViewBinding<>(target, finder, source);
  }
}
