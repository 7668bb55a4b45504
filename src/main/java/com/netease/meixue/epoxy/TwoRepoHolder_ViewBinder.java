/*
 * Hands the binding of a TwoRepoHolder to TwoRepoHolder_ViewBinding and returns that object as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TwoRepoHolder_ViewBinder implements ViewBinder<TwoRepoHolder> {
  @Override
  public Unbinder bind(Finder finder, TwoRepoHolder target, Object source) {
    return new TwoRepoHolder_ViewBinding<>(target, finder, source);
  }
}
