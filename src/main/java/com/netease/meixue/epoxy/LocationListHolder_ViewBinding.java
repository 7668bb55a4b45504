/*
 * Finds the name and address TextViews by id, assigns them to the holder, and on unbind nulls both
 * fields and then the target.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class LocationListHolder_ViewBinding<T extends LocationListHolder> implements Unbinder {
  protected T target;

  public LocationListHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source, R.id.location_position_name, "field 'nameView'", TextView.class);
    target.addressView = finder.findRequiredViewAsType(source, R.id.location_position_address, "field 'addressView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameView = null;
    target.addressView = null;

    this.target = null;
  }
}
