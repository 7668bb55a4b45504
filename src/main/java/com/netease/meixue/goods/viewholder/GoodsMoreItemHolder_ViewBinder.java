/*
 * ButterKnife ViewBinder that creates GoodsMoreItemHolder_ViewBinding for a row holder, which
 * looks up its two half views and is returned as the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsMoreItemHolder_ViewBinder implements ViewBinder<GoodsMoreItemHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsMoreItemHolder target, Object source) {
    return new GoodsMoreItemHolder_ViewBinding<>(target, finder, source);
  }
}
