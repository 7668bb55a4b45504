package com.netease.meixue.view.dialogfragment.bottom.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills the fragment's annotated views and click handlers from the
 * source.
 */
public final class ProductSkuSelectDialogFragment_ViewBinder implements e_2<ProductSkuSelectDialogFragment> {
  @Override
  public Unbinder a(b_2 finder, ProductSkuSelectDialogFragment target, Object source) {
    return new ProductSkuSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
