/*
 * Lets ButterKnife bind the inner ProductItemHolder of GoodsMoreItemHolder by returning a new
 * GoodsMoreItemHolder$ProductItemHolder_ViewBinding for the target, finder and source.
 */
package com.netease.meixue.goods.viewholder.item;

import butterknife.Unbinder;

public final class GoodsMoreItemHolder$ProductItemHolder_ViewBinder implements butterknife.internal.ViewBinder<GoodsMoreItemHolder.ProductItemHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, GoodsMoreItemHolder.ProductItemHolder target, Object source) {
    return new GoodsMoreItemHolder$ProductItemHolder_ViewBinding<>(target, finder, source);
  }
}
