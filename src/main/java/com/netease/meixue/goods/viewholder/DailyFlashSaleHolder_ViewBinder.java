/*
 * Lets ButterKnife bind a DailyFlashSaleHolder by passing the target, finder and source to a new
 * DailyFlashSaleHolder_ViewBinding, which it returns as the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;

public final class DailyFlashSaleHolder_ViewBinder implements butterknife.internal.ViewBinder<DailyFlashSaleHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, DailyFlashSaleHolder target, Object source) {
    return new DailyFlashSaleHolder_ViewBinding<>(target, finder, source);
  }
}
