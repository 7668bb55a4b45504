/*
 * Creates the SkuSelectDialogFragment_ViewBinding that assigns the SKU dialog's views to the
 * fragment's fields.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkuSelectDialogFragment_ViewBinder implements ViewBinder<SkuSelectDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, SkuSelectDialogFragment target, Object source) {
    return new SkuSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
