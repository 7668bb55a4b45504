/*
 * Lets ButterKnife bind a DailyFlashSaleItemHolder by returning a new
 * DailyFlashSaleItemHolder_ViewBinding built from the target, finder and source.
 */
package com.netease.meixue.goods.viewholder.item;

import butterknife.Unbinder;

public final class DailyFlashSaleItemHolder_ViewBinder implements butterknife.internal.ViewBinder<DailyFlashSaleItemHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, DailyFlashSaleItemHolder target, Object source) {
    return new DailyFlashSaleItemHolder_ViewBinding<>(target, finder, source);
  }
}
