package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binder for the resource title holder: bind creates the binding that fills
 * the holder's three views and returns it as the Unbinder.
 */
public final class DetailsProductResourceTitleHolder_ViewBinder implements ViewBinder<DetailsProductResourceTitleHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductResourceTitleHolder target, Object source) {
    return new DetailsProductResourceTitleHolder_ViewBinding<>(target, finder, source);
  }
}
