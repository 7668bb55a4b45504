package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that assigns the street list and the two click handlers.
 */
public final class AddressDialogStreetChooseView_ViewBinder implements e_2<AddressDialogStreetChooseView> {
  @Override
  public Unbinder a(final b_2 finder, final AddressDialogStreetChooseView target,
      Object source) {
    return new AddressDialogStreetChooseView_ViewBinding<>(target, finder, source);
  }
}
