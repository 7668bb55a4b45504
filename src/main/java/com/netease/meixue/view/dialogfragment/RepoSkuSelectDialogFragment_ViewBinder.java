package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;

/**
 * Builds a new binding object for the SKU selection dialog on every call.
 */
public final class RepoSkuSelectDialogFragment_ViewBinder implements butterknife.internal.ViewBinder<RepoSkuSelectDialogFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoSkuSelectDialogFragment target, Object source) {
    return new RepoSkuSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
