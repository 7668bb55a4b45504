/*
 * ButterKnife ViewBinder that creates the binding for the inner ProductItemHolder of
 * GoodsMoreItemHolder, which looks up one half-row's views.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsMoreItemHolder$ProductItemHolder_ViewBinder implements ViewBinder<GoodsMoreItemHolder.ProductItemHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsMoreItemHolder.ProductItemHolder target, Object source) {
    return new GoodsMoreItemHolder$ProductItemHolder_ViewBinding<>(target, finder, source);
  }
}
