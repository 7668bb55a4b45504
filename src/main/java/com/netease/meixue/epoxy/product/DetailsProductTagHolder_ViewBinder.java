package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binder for the tag holder: bind creates the binding that fills the holder's
 * tag row and returns it as the Unbinder.
 */
public final class DetailsProductTagHolder_ViewBinder implements ViewBinder<DetailsProductTagHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductTagHolder target, Object source) {
    return new DetailsProductTagHolder_ViewBinding<>(target, finder, source);
  }
}
