package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binder for the title holder: bind creates the binding that fills the
 * holder's views and returns it as the Unbinder.
 */
public final class DetailsProductTitleHolder_ViewBinder implements ViewBinder<DetailsProductTitleHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductTitleHolder target, Object source) {
    return new DetailsProductTitleHolder_ViewBinding<>(target, finder, source);
  }
}
