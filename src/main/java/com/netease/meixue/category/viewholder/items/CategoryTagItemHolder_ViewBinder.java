/*
 * Lets ButterKnife bind a CategoryTagItemHolder by creating a CategoryTagItemHolder_ViewBinding
 * that finds the holder's views in the given source and serves as its Unbinder.
 */
package com.netease.meixue.category.viewholder.items;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryTagItemHolder_ViewBinder implements ViewBinder<CategoryTagItemHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryTagItemHolder target, Object source) {
    return new CategoryTagItemHolder_ViewBinding<>(target, finder, source);
  }
}
