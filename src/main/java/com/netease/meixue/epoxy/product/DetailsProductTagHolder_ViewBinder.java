package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills and later clears DetailsProductTagHolder's mLlTags field.
 */
public final class DetailsProductTagHolder_ViewBinder implements e_2<DetailsProductTagHolder> {
  @Override
  public Unbinder a(b_2 finder, DetailsProductTagHolder target, Object source) {
    return new DetailsProductTagHolder_ViewBinding<>(target, finder, source);
  }
}
