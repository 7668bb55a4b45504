/*
 * ButterKnife factory for BrandContentMoreHolder; bind only creates the matching _ViewBinding and
 * returns it as the Unbinder.
 */
package com.netease.meixue.brand.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandContentMoreHolder_ViewBinder implements ViewBinder<BrandContentMoreHolder> {
  @Override public Unbinder bind(Finder finder, BrandContentMoreHolder target, Object source) {
    return new BrandContentMoreHolder_ViewBinding<>(target, finder, source);
  }
}
