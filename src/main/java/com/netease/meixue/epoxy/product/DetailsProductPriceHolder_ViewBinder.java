package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills and later clears DetailsProductPriceHolder's four view fields.
 */
public final class DetailsProductPriceHolder_ViewBinder implements e_2<DetailsProductPriceHolder> {
  @Override
  public Unbinder a(b_2 finder, DetailsProductPriceHolder target, Object source) {
    return new DetailsProductPriceHolder_ViewBinding<>(target, finder, source);
  }
}
