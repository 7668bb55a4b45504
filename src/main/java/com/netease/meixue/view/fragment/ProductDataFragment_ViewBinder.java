/*
 * Creates the binding for a ProductDataFragment, which fills its list field right away, and
 * returns it so the field can be cleared later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDataFragment_ViewBinder implements ViewBinder<ProductDataFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductDataFragment target, Object source) {
    return new ProductDataFragment_ViewBinding<>(target, finder, source);
  }
}
