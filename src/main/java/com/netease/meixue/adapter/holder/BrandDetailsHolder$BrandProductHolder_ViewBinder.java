/*
 * Butter Knife binder for the nested brand product holder. It creates the binding that assigns the
 * cover, name and note count views from the given source.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandDetailsHolder$BrandProductHolder_ViewBinder implements ViewBinder<BrandDetailsHolder.BrandProductHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandDetailsHolder.BrandProductHolder target, Object source) {
    return new BrandDetailsHolder$BrandProductHolder_ViewBinding<>(target, finder, source);
  }
}
