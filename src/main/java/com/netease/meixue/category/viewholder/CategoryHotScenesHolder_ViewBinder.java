package com.netease.meixue.category.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class CategoryHotScenesHolder_ViewBinder implements e_2<CategoryHotScenesHolder> {
  @Override
  public Unbinder a(b_2 finder, CategoryHotScenesHolder target, Object source) {
    // Each call makes a new binding whose Unbinder clears rvContent.
    return new CategoryHotScenesHolder_ViewBinding<>(target, finder, source);
  }
}
