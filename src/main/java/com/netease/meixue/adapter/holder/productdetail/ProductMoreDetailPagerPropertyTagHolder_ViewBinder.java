/*
 * Produces the ViewBinding for the property tag holder, which sets its title and flow layout from
 * the source and returns an Unbinder to clear them.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerPropertyTagHolder_ViewBinder implements ViewBinder<ProductMoreDetailPagerPropertyTagHolder> {
  @Override public Unbinder bind(Finder finder, ProductMoreDetailPagerPropertyTagHolder target, Object source) {
    return new ProductMoreDetailPagerPropertyTagHolder_ViewBinding<>(target, finder, source);
  }
}
