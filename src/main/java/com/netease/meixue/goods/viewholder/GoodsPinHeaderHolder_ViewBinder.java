/*
 * Builds the binding that fills a GoodsPinHeaderHolder's views from the given source and returns
 * it as the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsPinHeaderHolder_ViewBinder implements ViewBinder<GoodsPinHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsPinHeaderHolder target, Object source) {
    return new GoodsPinHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
