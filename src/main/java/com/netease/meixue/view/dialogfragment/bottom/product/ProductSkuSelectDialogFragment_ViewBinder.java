/*
 * Creates the binding for a ProductSkuSelectDialogFragment, passing target, finder and source to
 * ProductSkuSelectDialogFragment_ViewBinding and returning it as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductSkuSelectDialogFragment_ViewBinder implements ViewBinder<ProductSkuSelectDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductSkuSelectDialogFragment target, Object source) {
    return new ProductSkuSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
