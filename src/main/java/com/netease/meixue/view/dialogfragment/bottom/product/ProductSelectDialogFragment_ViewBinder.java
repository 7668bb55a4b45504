/*
 * Lets ButterKnife bind a ProductSelectDialogFragment: bind() just constructs a
 * ProductSelectDialogFragment_ViewBinding, whose constructor does all lookups and listener wiring.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for one fragment; its unbind() undoes it.
 */
public final class ProductSelectDialogFragment_ViewBinder implements ViewBinder<ProductSelectDialogFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ProductSelectDialogFragment target,
      Object source) {
    return new ProductSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
