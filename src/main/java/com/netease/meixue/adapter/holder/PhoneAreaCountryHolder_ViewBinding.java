/*
 * Looks up the name and code TextViews of a PhoneAreaCountryHolder as required views when
 * constructed, and throws if either is absent or is not a TextView. unbind clears both fields and
 * target.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class PhoneAreaCountryHolder_ViewBinding<T extends PhoneAreaCountryHolder> implements Unbinder {
  protected T target;

  public PhoneAreaCountryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mName = finder.findRequiredViewAsType(source, R.id.holder_phone_area_country_name, "field 'mName'", TextView.class);
    target.mCode = finder.findRequiredViewAsType(source, R.id.holder_phone_area_country_code, "field 'mCode'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mCode = null;

    this.target = null;
  }
}
