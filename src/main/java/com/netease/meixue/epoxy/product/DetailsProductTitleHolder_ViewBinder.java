package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills and later clears DetailsProductTitleHolder's view fields.
 */
public final class DetailsProductTitleHolder_ViewBinder implements e_2<DetailsProductTitleHolder> {
  @Override
  public Unbinder a(b_2 finder, DetailsProductTitleHolder target, Object source) {
    return new DetailsProductTitleHolder_ViewBinding<>(target, finder, source);
  }
}
