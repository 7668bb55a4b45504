/*
 * Butter Knife binder that creates a BrandEmptyHolder_ViewBinding to assign the empty-state
 * holder's title view from the given source.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandEmptyHolder_ViewBinder implements ViewBinder<BrandEmptyHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandEmptyHolder target, Object source) {
    return new BrandEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
