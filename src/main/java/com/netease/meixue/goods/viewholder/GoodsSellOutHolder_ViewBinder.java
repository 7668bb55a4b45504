/*
 * Builds the binding that fills a GoodsSellOutHolder's list view from the given source and returns
 * it as the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsSellOutHolder_ViewBinder implements ViewBinder<GoodsSellOutHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsSellOutHolder target, Object source) {
    return new GoodsSellOutHolder_ViewBinding<>(target, finder, source);
  }
}
