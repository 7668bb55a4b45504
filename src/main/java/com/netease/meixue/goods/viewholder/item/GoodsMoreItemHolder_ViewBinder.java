/*
 * Lets ButterKnife bind a GoodsMoreItemHolder by returning a new GoodsMoreItemHolder_ViewBinding
 * for the target, finder and source.
 */
package com.netease.meixue.goods.viewholder.item;

import butterknife.Unbinder;

public final class GoodsMoreItemHolder_ViewBinder implements butterknife.internal.ViewBinder<GoodsMoreItemHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, GoodsMoreItemHolder target, Object source) {
    return new GoodsMoreItemHolder_ViewBinding<>(target, finder, source);
  }
}
