/*
 * Creates the binding that fills the four view fields of DetailsProductHeaderHolder.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductHeaderHolder_ViewBinder implements ViewBinder<DetailsProductHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductHeaderHolder target, Object source) {
    return new DetailsProductHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
