/*
 * Butter Knife binder for DynamicBrandHolder.BrandView: returns a ViewBinding that fills the cover
 * image and both brand text fields.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicBrandHolder$BrandView_ViewBinder implements ViewBinder<DynamicBrandHolder.BrandView> {
  @Override public Unbinder bind(Finder finder, DynamicBrandHolder.BrandView target,
      Object source) {
    return new DynamicBrandHolder$BrandView_ViewBinding<>(target, finder, source);
  }
}
