/*
 * Creates the binding that fills a ColumnFiltersHolder's views from a source and returns it as the
 * Unbinder that later clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ColumnFiltersHolder_ViewBinder implements ViewBinder<ColumnFiltersHolder> {
  @Override
  public Unbinder bind(Finder finder, ColumnFiltersHolder target, Object source) {
    return new ColumnFiltersHolder_ViewBinding<>(target, finder, source);
  }
}
