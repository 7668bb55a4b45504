/*
 * Gives ButterKnife a BrandsAndTagsFragment_ViewBinding that fills the fragment's two view fields
 * from the given source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandsAndTagsFragment_ViewBinder implements ViewBinder<BrandsAndTagsFragment> {
  @Override
  public Unbinder bind(Finder finder, BrandsAndTagsFragment target, Object source) {
    return new BrandsAndTagsFragment_ViewBinding<>(target, finder, source);
  }
}
