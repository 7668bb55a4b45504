/*
 * Lets ButterKnife bind ProductVideosFragment by creating a ProductVideosFragment_ViewBinding for
 * the given target and source.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductVideosFragment_ViewBinder implements ViewBinder<ProductVideosFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductVideosFragment target,
      Object source) {
    return new ProductVideosFragment_ViewBinding<>(target, finder, source);
  }
}
