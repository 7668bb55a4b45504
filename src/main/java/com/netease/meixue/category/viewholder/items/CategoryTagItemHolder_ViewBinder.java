package com.netease.meixue.category.viewholder.items;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills the holder's view fields from the given source.
 */
public final class CategoryTagItemHolder_ViewBinder implements e_2<CategoryTagItemHolder> {
  @Override
  public Unbinder a(b_2 finder, CategoryTagItemHolder target, Object source) {
    return new CategoryTagItemHolder_ViewBinding<>(target, finder, source);
  }
}
