/*
 * Lets ButterKnife bind a PhoneAreaHeaderHolder by constructing a
 * PhoneAreaHeaderHolder_ViewBinding, which performs the view lookup at once, and returning it as
 * the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneAreaHeaderHolder_ViewBinder implements ViewBinder<PhoneAreaHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, final PhoneAreaHeaderHolder target, Object source) {
    return new PhoneAreaHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
