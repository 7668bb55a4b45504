/*
 * Builds the binding that fills a GoodsMoreTitleHolder's views from the given source and returns
 * it as the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsMoreTitleHolder_ViewBinder implements ViewBinder<GoodsMoreTitleHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsMoreTitleHolder target, Object source) {
    return new GoodsMoreTitleHolder_ViewBinding<>(target, finder, source);
  }
}
