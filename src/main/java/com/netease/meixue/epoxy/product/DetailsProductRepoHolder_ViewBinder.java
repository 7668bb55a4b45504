package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binder for the repo holder: bind creates the binding that fills the holder's
 * views and returns it as the Unbinder that clears them.
 */
public final class DetailsProductRepoHolder_ViewBinder implements ViewBinder<DetailsProductRepoHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductRepoHolder target, Object source) {
    return new DetailsProductRepoHolder_ViewBinding<>(target, finder, source);
  }
}
