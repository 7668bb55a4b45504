/*
 * Builds the binding for a ShowProductColorDialogFragment: bind passes target, finder and source
 * to the binding constructor, which fills the fragment's two view fields immediately, and returns
 * it as the Unbinder.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ShowProductColorDialogFragment_ViewBinder implements ViewBinder<com.netease.meixue.view.dialogfragment.ShowProductColorDialogFragment> {
  @Override
  public Unbinder bind(Finder viewFinder,
                                         com.netease.meixue.view.dialogfragment.ShowProductColorDialogFragment target, Object source) {
    return new ShowProductColorDialogFragment_ViewBinding<>(target, viewFinder, source);
  }
}
