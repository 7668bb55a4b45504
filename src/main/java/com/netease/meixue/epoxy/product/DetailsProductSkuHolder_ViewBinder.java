package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills and later clears DetailsProductSkuHolder's RecyclerView field.
 */
public final class DetailsProductSkuHolder_ViewBinder implements e_2<DetailsProductSkuHolder> {
  @Override
  public Unbinder a(b_2 finder, DetailsProductSkuHolder target, Object source) {
    return new DetailsProductSkuHolder_ViewBinding<>(target, finder, source);
  }
}
