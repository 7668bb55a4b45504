/*
 * Binds the single header name view of a PhoneAreaHeaderHolder as a required TextView on
 * construction, and unbind clears it and target.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class PhoneAreaHeaderHolder_ViewBinding<T extends PhoneAreaHeaderHolder> implements Unbinder {
  protected T target;

  public PhoneAreaHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mName = finder.findRequiredViewAsType(source, R.id.holder_phone_area_header_name, "field 'mName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;

    this.target = null;
  }
}
