package com.netease.meixue.view.dialogfragment.bottom.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills this fragment's four annotated views.
 */
public final class PurchaseChannelDialogFragment_ViewBinder implements e_2<PurchaseChannelDialogFragment> {
  @Override
  public Unbinder a(b_2 finder, PurchaseChannelDialogFragment target, Object source) {
    return new PurchaseChannelDialogFragment_ViewBinding<>(target, finder, source);
  }
}
