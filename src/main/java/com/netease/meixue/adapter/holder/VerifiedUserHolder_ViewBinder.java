/*
 * ButterKnife uses this class to bind a VerifiedUserHolder; bind builds the binding object, which
 * does the lookups and serves as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifiedUserHolder_ViewBinder implements ViewBinder<VerifiedUserHolder> {
  @Override
  public Unbinder bind(Finder finder, VerifiedUserHolder target, Object source) {
    return new VerifiedUserHolder_ViewBinding<>(target, finder, source);
  }
}
