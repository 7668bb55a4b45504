/*
 * Gives ButterKnife a BrandDetailsFragment_ViewBinding that fills the fragment's view fields from
 * the given source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandDetailsFragment_ViewBinder implements ViewBinder<BrandDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, BrandDetailsFragment target, Object source) {
    return new BrandDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
