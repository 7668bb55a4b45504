/*
 * Connects ButterKnife's binder for DetailsShareHolder to its ViewBinding, returning a new binding
 * per bind call.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsShareHolder_ViewBinder implements ViewBinder<DetailsShareHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsShareHolder target, Object source) {
    return new DetailsShareHolder_ViewBinding<>(target, finder, source);
  }
}
