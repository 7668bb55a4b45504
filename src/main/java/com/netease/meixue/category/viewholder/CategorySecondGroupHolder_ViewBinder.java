package com.netease.meixue.category.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class CategorySecondGroupHolder_ViewBinder implements e_2<CategorySecondGroupHolder> {
  @Override
  public Unbinder a(b_2 finder, CategorySecondGroupHolder target, Object source) {
    // Each call makes a new binding whose Unbinder clears rvContent.
    return new CategorySecondGroupHolder_ViewBinding<>(target, finder, source);
  }
}
