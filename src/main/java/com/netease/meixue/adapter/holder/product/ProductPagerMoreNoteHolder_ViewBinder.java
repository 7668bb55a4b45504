/*
 * Butter Knife entry point for ProductPagerMoreNoteHolder; each bind call returns a new binding
 * with both views already found.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductPagerMoreNoteHolder_ViewBinder implements ViewBinder<ProductPagerMoreNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductPagerMoreNoteHolder target, Object source) {
    return new ProductPagerMoreNoteHolder_ViewBinding<>(target, finder, source);
  }
}
