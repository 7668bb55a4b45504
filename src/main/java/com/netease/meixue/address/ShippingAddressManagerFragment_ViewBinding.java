/*
 * Extends the base pagination binding with createAddress. The constructor lets the superclass bind
 * its views first and then finds ll_create_address.
 */
package com.netease.meixue.address;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.fragment.BasePaginationFragment_ViewBinding;

public class ShippingAddressManagerFragment_ViewBinding<T extends ShippingAddressManagerFragment> extends BasePaginationFragment_ViewBinding<T> {
  public ShippingAddressManagerFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredView throws if ll_create_address is absent from the layout.
    target.createAddress = finder.findRequiredView(source, R.id.ll_create_address, "field 'createAddress'");
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so createAddress can still be cleared after super.unbind
    // runs.
    T target = this.target;
    super.unbind();

    target.createAddress = null;
  }
}
