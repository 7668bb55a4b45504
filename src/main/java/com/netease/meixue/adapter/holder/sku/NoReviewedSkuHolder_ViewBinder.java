/*
 * Lets ButterKnife bind a NoReviewedSkuHolder by creating the binding that finds its view and
 * later acts as its Unbinder.
 */
package com.netease.meixue.adapter.holder.sku;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoReviewedSkuHolder_ViewBinder implements ViewBinder<NoReviewedSkuHolder> {
  @Override
  public Unbinder bind(Finder finder, NoReviewedSkuHolder target, Object source) {
    return new NoReviewedSkuHolder_ViewBinding<>(target, finder, source);
  }
}
