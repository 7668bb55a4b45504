/*
 * Binds a HomeCategoryAdapter CategoryHolder's views by returning a new view binding for target,
 * finder and source, used later to unbind.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public final class HomeCategoryAdapter$CategoryHolder_ViewBinder implements ViewBinder<HomeCategoryAdapter.CategoryHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeCategoryAdapter.CategoryHolder target, Object source) {
    return new HomeCategoryAdapter$CategoryHolder_ViewBinding<>(target, finder, source);
  }
}
