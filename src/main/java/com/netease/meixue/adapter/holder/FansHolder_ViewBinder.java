/*
 * Hands ButterKnife a FansHolder_ViewBinding for the given target and source, whose returned
 * Unbinder later clears the bound views.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansHolder_ViewBinder implements ViewBinder<FansHolder> {
  @Override
  public Unbinder bind(Finder finder, FansHolder target, Object source) {
    return new FansHolder_ViewBinding<>(target, finder, source);
  }
}
