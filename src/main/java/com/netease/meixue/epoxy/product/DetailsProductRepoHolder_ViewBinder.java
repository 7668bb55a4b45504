package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills and later clears DetailsProductRepoHolder's six view fields.
 */
public final class DetailsProductRepoHolder_ViewBinder implements e_2<DetailsProductRepoHolder> {
  @Override
  public Unbinder a(b_2 finder, DetailsProductRepoHolder target, Object source) {
    return new DetailsProductRepoHolder_ViewBinding<>(target, finder, source);
  }
}
