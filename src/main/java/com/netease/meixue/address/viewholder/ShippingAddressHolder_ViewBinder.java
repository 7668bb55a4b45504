/*
 * Butter Knife entry point that binds a ShippingAddressHolder's views by creating a
 * ShippingAddressHolder_ViewBinding, which also serves as the returned Unbinder.
 */
package com.netease.meixue.address.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAddressHolder_ViewBinder implements ViewBinder<ShippingAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, ShippingAddressHolder target, Object source) {
    return new ShippingAddressHolder_ViewBinding<>(target, finder, source);
  }
}
