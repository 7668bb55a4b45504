package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;

/**
 * Builds a new binding object for the SKU selection dialog on every call.
 */
public final class RepoSkuSelectDialogFragment_ViewBinder implements butterknife.a.e_2<RepoSkuSelectDialogFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoSkuSelectDialogFragment target, Object source) {
    return new RepoSkuSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
