/*
 * Looks up the holder's five views in source by id and assigns them to its fields, then sets those
 * fields back to null on unbind.
 */
package com.netease.meixue.address.viewholder;

import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ShippingAddressHolder_ViewBinding<T extends ShippingAddressHolder> implements Unbinder {
  protected T target;

  public ShippingAddressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the description string names the field in the error Butter Knife
    // raises when the view is absent or of another type.
    target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", ToggleButton.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSelect = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEdit = null;
    target.tvAddress = null;

    // Clearing target is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}
