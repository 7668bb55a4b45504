/*
 * Gives ButterKnife a binder for the price holder: bind builds the binding that fills its views
 * and returns it as the Unbinder that clears them.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductPriceHolder_ViewBinder implements ViewBinder<DetailsProductPriceHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductPriceHolder target, Object source) {
    return new DetailsProductPriceHolder_ViewBinding<>(target, finder, source);
  }
}
