/*
 * Binds a HomeRecoNewProductHolder's annotated view fields by constructing its ViewBinding, which
 * finds each view in source and is returned as the Unbinder that clears them.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecoNewProductHolder_ViewBinder implements ViewBinder<HomeRecoNewProductHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeRecoNewProductHolder target,
      Object source) {
    return new HomeRecoNewProductHolder_ViewBinding<>(target, finder, source);
  }
}
