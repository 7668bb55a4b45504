/*
 * Lets ButterKnife bind a PhoneAreaCountryHolder by constructing a
 * PhoneAreaCountryHolder_ViewBinding, which performs the view lookups at once, and returning it as
 * the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneAreaCountryHolder_ViewBinder implements ViewBinder<PhoneAreaCountryHolder> {
  @Override
  public Unbinder bind(Finder finder, final PhoneAreaCountryHolder target, Object source) {
    return new PhoneAreaCountryHolder_ViewBinding<>(target, finder, source);
  }
}
