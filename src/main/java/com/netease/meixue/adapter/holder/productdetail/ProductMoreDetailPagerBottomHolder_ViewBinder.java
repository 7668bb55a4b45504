/*
 * Creates the ProductMoreDetailPagerBottomHolder_ViewBinding that sets the report text field of a
 * holder; the returned Unbinder releases it.
 */
package com.netease.meixue.adapter.holder.productdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMoreDetailPagerBottomHolder_ViewBinder
	implements ViewBinder<ProductMoreDetailPagerBottomHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductMoreDetailPagerBottomHolder target,
      Object source) {
	return new ProductMoreDetailPagerBottomHolder_ViewBinding<>(target, finder, source);
  }
}
