/*
 * Binder entry point for AddressDialogRegionChooseView: bind creates the matching ViewBinding,
 * which does the binding and is returned as the Unbinder.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressDialogRegionChooseView_ViewBinder implements ViewBinder<AddressDialogRegionChooseView> {
  @Override
  public Unbinder bind(final Finder finder, final AddressDialogRegionChooseView target,
      Object source) {
    return new AddressDialogRegionChooseView_ViewBinding<>(target, finder, source);
  }
}
