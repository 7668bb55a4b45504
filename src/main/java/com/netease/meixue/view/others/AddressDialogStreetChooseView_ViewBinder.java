/*
 * Binder entry point for AddressDialogStreetChooseView: bind creates the matching ViewBinding and
 * returns it as the Unbinder.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressDialogStreetChooseView_ViewBinder implements ViewBinder<AddressDialogStreetChooseView> {
  @Override
  public Unbinder bind(final Finder finder, final AddressDialogStreetChooseView target,
      Object source) {
    return new AddressDialogStreetChooseView_ViewBinding<>(target, finder, source);
  }
}
