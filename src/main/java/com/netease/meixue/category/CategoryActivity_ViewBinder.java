/*
 * Creates a CategoryActivity_ViewBinding for the target, which binds the views while it is
 * constructed and is returned as the Unbinder that clears them.
 */
package com.netease.meixue.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryActivity_ViewBinder implements ViewBinder<CategoryActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryActivity target, Object source) {
    return new CategoryActivity_ViewBinding<>(target, finder, source);
  }
}
