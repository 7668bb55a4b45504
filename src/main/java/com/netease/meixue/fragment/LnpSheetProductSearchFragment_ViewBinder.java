/*
 * Butter Knife entry point that returns a new LnpSheetProductSearchFragment_ViewBinding, whose
 * constructor assigns the fragment's RecyclerView.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LnpSheetProductSearchFragment_ViewBinder
        implements ViewBinder<LnpSheetProductSearchFragment> {
  @Override public Unbinder bind(Finder finder,
      LnpSheetProductSearchFragment target, Object source) {
    return new LnpSheetProductSearchFragment_ViewBinding<>(target, finder, source);
  }
}
