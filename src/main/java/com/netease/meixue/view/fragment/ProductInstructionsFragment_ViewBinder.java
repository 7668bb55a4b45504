/*
 * Creates the binding for a ProductInstructionsFragment, which fills its two view fields right
 * away, and returns it so they can be cleared later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInstructionsFragment_ViewBinder implements ViewBinder<ProductInstructionsFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductInstructionsFragment target, Object source) {
    return new ProductInstructionsFragment_ViewBinding<>(target, finder, source);
  }
}
