/*
 * Lets ButterKnife bind a ShippingAddressManagerFragment by creating its binding, which also
 * serves as the Unbinder.
 */
package com.netease.meixue.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAddressManagerFragment_ViewBinder implements ViewBinder<ShippingAddressManagerFragment> {
  @Override
  public Unbinder bind(Finder finder, ShippingAddressManagerFragment target, Object source) {
    return new ShippingAddressManagerFragment_ViewBinding<>(target, finder, source);
  }
}
