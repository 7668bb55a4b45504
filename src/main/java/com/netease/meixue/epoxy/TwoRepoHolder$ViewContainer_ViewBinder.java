/*
 * Hands the binding of a TwoRepoHolder.ViewContainer to TwoRepoHolder$ViewContainer_ViewBinding
 * and returns that object as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TwoRepoHolder$ViewContainer_ViewBinder implements ViewBinder<TwoRepoHolder.ViewContainer> {
  @Override
  public Unbinder bind(Finder finder, TwoRepoHolder.ViewContainer target, Object source) {
    return new TwoRepoHolder$ViewContainer_ViewBinding<>(target, finder, source);
  }
}
