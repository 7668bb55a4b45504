/*
 * Builds the binding that fills a ProductView's cover, title and content fields from its view and
 * returns it as the Unbinder that clears them.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicProductHolder$ProductView_ViewBinder implements ViewBinder<DynamicProductHolder.ProductView> {
  @Override
  public Unbinder bind(Finder finder, DynamicProductHolder.ProductView target, Object source) {
    return new DynamicProductHolder$ProductView_ViewBinding<>(target, finder, source);
  }
}
