package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills and later clears DetailsProductResourceTitleHolder's three
 * TextView fields.
 */
public final class DetailsProductResourceTitleHolder_ViewBinder implements e_2<DetailsProductResourceTitleHolder> {
  @Override
  public Unbinder a(b_2 finder, DetailsProductResourceTitleHolder target, Object source) {
    return new DetailsProductResourceTitleHolder_ViewBinding<>(target, finder, source);
  }
}
