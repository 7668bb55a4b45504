package com.netease.meixue.view.dialogfragment.bottom.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding for one fragment; its a() undoes it.
 */
public final class ProductSelectDialogFragment_ViewBinder implements e_2<ProductSelectDialogFragment> {
  @Override
  public Unbinder a(final b_2 finder, final ProductSelectDialogFragment target,
      Object source) {
    return new ProductSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
