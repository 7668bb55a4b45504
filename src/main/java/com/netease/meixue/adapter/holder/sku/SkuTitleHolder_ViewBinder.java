/*
 * Lets ButterKnife bind a SkuTitleHolder by creating the binding that finds its view and acts as
 * its Unbinder.
 */
package com.netease.meixue.adapter.holder.sku;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkuTitleHolder_ViewBinder implements ViewBinder<SkuTitleHolder> {
  @Override
  public Unbinder bind(Finder finder, SkuTitleHolder target, Object source) {
    return new SkuTitleHolder_ViewBinding<>(target, finder, source);
  }
}
