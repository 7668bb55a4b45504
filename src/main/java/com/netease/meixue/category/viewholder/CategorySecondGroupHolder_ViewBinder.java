/*
 * Entry point ButterKnife uses for CategorySecondGroupHolder; each bind returns a new binding that
 * fills the holder's RecyclerView field and can clear it.
 */
package com.netease.meixue.category.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategorySecondGroupHolder_ViewBinder implements ViewBinder<CategorySecondGroupHolder> {
  @Override
  public Unbinder bind(Finder finder, CategorySecondGroupHolder target, Object source) {
    return new CategorySecondGroupHolder_ViewBinding<>(target, finder, source);
  }
}
