/*
 * Lets ButterKnife bind a ReviewedSkuHolder by creating the binding that finds its view and later
 * acts as its Unbinder.
 */
package com.netease.meixue.adapter.holder.sku;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewedSkuHolder_ViewBinder implements ViewBinder<ReviewedSkuHolder> {
  @Override
  public Unbinder bind(Finder finder, ReviewedSkuHolder target, Object source) {
    return new ReviewedSkuHolder_ViewBinding<>(target, finder, source);
  }
}
