/*
 * Lets ButterKnife bind ProductReposFragment by creating a ProductReposFragment_ViewBinding for
 * the given target and source.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductReposFragment_ViewBinder implements ViewBinder<ProductReposFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductReposFragment target,
      Object source) {
    return new ProductReposFragment_ViewBinding<>(target, finder, source);
  }
}
