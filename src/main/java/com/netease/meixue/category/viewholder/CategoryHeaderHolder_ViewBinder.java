package com.netease.meixue.category.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class CategoryHeaderHolder_ViewBinder implements e_2<CategoryHeaderHolder> {
  @Override
  public Unbinder a(b_2 finder, CategoryHeaderHolder target, Object source) {
    // Each call makes a new binding whose Unbinder clears tvTitle.
    return new CategoryHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
