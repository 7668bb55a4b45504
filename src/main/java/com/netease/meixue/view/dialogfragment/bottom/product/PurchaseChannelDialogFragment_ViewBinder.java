/*
 * Creates the binding for a PurchaseChannelDialogFragment, passing target, finder and source to
 * PurchaseChannelDialogFragment_ViewBinding and returning it as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseChannelDialogFragment_ViewBinder implements ViewBinder<PurchaseChannelDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, PurchaseChannelDialogFragment target, Object source) {
    return new PurchaseChannelDialogFragment_ViewBinding<>(target, finder, source);
  }
}
