/*
 * Builds the binding for a ShowProductDetailDialogFragment: bind passes target, finder and source
 * to the binding constructor, which fills the fragment's five view fields immediately. The binding
 * is returned as the Unbinder for later release.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ShowProductDetailDialogFragment_ViewBinder implements ViewBinder<com.netease.meixue.view.dialogfragment.ShowProductDetailDialogFragment> {
  @Override
  public Unbinder bind(Finder viewFinder,
                                         com.netease.meixue.view.dialogfragment.ShowProductDetailDialogFragment target, Object source) {
    return new ShowProductDetailDialogFragment_ViewBinding<>(target, viewFinder, source);
  }
}
