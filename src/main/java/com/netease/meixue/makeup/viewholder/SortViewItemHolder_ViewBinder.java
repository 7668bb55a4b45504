/*
 * ButterKnife entry point for SortViewItemHolder. It returns a SortViewItemHolder_ViewBinding,
 * which binds sortView right away and clears it on unbind.
 */
package com.netease.meixue.makeup.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SortViewItemHolder_ViewBinder implements ViewBinder<SortViewItemHolder> {
  @Override
  public Unbinder bind(Finder finder, SortViewItemHolder target, Object source) {
    return new SortViewItemHolder_ViewBinding<>(target, finder, source);
  }
}
