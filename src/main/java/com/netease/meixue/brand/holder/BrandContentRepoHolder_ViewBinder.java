/*
 * ButterKnife factory for BrandContentRepoHolder; bind only creates the matching _ViewBinding and
 * returns it as the Unbinder.
 */
package com.netease.meixue.brand.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandContentRepoHolder_ViewBinder implements ViewBinder<BrandContentRepoHolder> {
  @Override public Unbinder bind(Finder finder, BrandContentRepoHolder target, Object source) {
    return new BrandContentRepoHolder_ViewBinding<>(target, finder, source);
  }
}
