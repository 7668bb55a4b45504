/*
 * ButterKnife factory for BrandContentTitleHolder; bind only creates the matching _ViewBinding and
 * returns it as the Unbinder.
 */
package com.netease.meixue.brand.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandContentTitleHolder_ViewBinder implements ViewBinder<BrandContentTitleHolder> {
  @Override public Unbinder bind(Finder finder, BrandContentTitleHolder target, Object source) {
    return new BrandContentTitleHolder_ViewBinding<>(target, finder, source);
  }
}
