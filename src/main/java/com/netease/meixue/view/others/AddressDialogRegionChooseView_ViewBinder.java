package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that assigns the target's views and click handlers.
 */
public final class AddressDialogRegionChooseView_ViewBinder implements e_2<AddressDialogRegionChooseView> {
  @Override
  public Unbinder a(final b_2 finder, final AddressDialogRegionChooseView target,
      Object source) {
    return new AddressDialogRegionChooseView_ViewBinding<>(target, finder, source);
  }
}
