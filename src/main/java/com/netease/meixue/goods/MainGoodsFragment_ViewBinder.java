/*
 * Creates a MainGoodsFragment_ViewBinding for a fragment and its view source, and returns it as
 * the Unbinder that later clears the bound views.
 */
package com.netease.meixue.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainGoodsFragment_ViewBinder implements ViewBinder<MainGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, final MainGoodsFragment target, Object source) {
    return new MainGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
