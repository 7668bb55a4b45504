/*
 * Hands the binding of a TwoRepoHolder.AuthorViewContainer to its matching ViewBinding and returns
 * that object as the Unbinder for later clearing.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TwoRepoHolder$AuthorViewContainer_ViewBinder implements ViewBinder<TwoRepoHolder.AuthorViewContainer> {
  @Override
  public Unbinder bind(Finder finder, TwoRepoHolder.AuthorViewContainer target, Object source) {
    return new TwoRepoHolder$AuthorViewContainer_ViewBinding<>(target, finder, source);
  }
}
