/*
 * Gives ButterKnife a factory that wires ProductListFragment's views by creating a
 * ProductListFragment_ViewBinding for each target and source.
 */
package com.netease.meixue.tag.normal.subpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListFragment_ViewBinder implements ViewBinder<ProductListFragment> {
  @Override public Unbinder bind(Finder finder, ProductListFragment target, Object source) {
    return new ProductListFragment_ViewBinding<>(target, finder, source);
  }
}
