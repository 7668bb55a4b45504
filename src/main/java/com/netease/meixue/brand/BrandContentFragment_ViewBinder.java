/*
 * Gives ButterKnife a BrandContentFragment_ViewBinding, which fills the fragment's bound view
 * fields from the given source.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandContentFragment_ViewBinder implements ViewBinder<com.netease.meixue.brand.BrandContentFragment> {
  @Override
  public Unbinder bind(Finder finder, com.netease.meixue.brand.BrandContentFragment target, Object source) {
    return new com.netease.meixue.brand.BrandContentFragment_ViewBinding<>(target, finder, source);
  }
}
