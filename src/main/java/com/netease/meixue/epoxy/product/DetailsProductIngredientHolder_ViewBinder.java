/*
 * Creates the binding that fills the title and info text fields of DetailsProductIngredientHolder.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductIngredientHolder_ViewBinder implements ViewBinder<DetailsProductIngredientHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductIngredientHolder target, Object source) {
    return new DetailsProductIngredientHolder_ViewBinding<>(target, finder, source);
  }
}
