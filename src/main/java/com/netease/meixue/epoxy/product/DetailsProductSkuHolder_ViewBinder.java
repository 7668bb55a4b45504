package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binder for the SKU holder: bind creates the binding that finds the SKU list
 * and returns it as the Unbinder.
 */
public final class DetailsProductSkuHolder_ViewBinder implements ViewBinder<DetailsProductSkuHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductSkuHolder target, Object source) {
    return new DetailsProductSkuHolder_ViewBinding<>(target, finder, source);
  }
}
