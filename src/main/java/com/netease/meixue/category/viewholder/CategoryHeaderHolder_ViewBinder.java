/*
 * Entry point ButterKnife uses for CategoryHeaderHolder: each bind call returns a new binding
 * object that fills the holder's view field and can later clear it.
 */
package com.netease.meixue.category.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryHeaderHolder_ViewBinder implements ViewBinder<CategoryHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryHeaderHolder target, Object source) {
    return new CategoryHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
