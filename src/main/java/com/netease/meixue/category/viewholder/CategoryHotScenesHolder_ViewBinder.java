/*
 * Entry point ButterKnife uses for CategoryHotScenesHolder; each bind returns a new binding that
 * fills the holder's RecyclerView field and can clear it.
 */
package com.netease.meixue.category.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryHotScenesHolder_ViewBinder implements ViewBinder<CategoryHotScenesHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryHotScenesHolder target, Object source) {
    return new CategoryHotScenesHolder_ViewBinding<>(target, finder, source);
  }
}
