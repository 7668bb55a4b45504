/*
 * ButterKnife ViewBinder that creates a GoodsBigCardHolder_ViewBinding, which looks up the
 * holder's views at once and is returned as the Unbinder that later clears them.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsBigCardHolder_ViewBinder implements ViewBinder<GoodsBigCardHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsBigCardHolder target, Object source) {
    return new GoodsBigCardHolder_ViewBinding<>(target, finder, source);
  }
}
