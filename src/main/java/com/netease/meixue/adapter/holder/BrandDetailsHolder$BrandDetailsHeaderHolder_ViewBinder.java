/*
 * Butter Knife binder for the brand header holder nested in BrandDetailsHolder. It creates the
 * binding that fills the header's views from the given source and can clear them later.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandDetailsHolder$BrandDetailsHeaderHolder_ViewBinder implements ViewBinder<BrandDetailsHolder.BrandDetailsHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandDetailsHolder.BrandDetailsHeaderHolder target,
      Object source) {
    return new BrandDetailsHolder$BrandDetailsHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
