/*
 * Creates the binding object that wires ShippingAddressActivity's views; that object is the
 * Unbinder that later clears them.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAddressActivity_ViewBinder implements ViewBinder<ShippingAddressActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ShippingAddressActivity target,
      Object source) {
    return new ShippingAddressActivity_ViewBinding<>(target, finder, source);
  }
}
