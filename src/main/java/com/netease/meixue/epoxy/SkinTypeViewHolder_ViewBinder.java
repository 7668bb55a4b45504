/*
 * Builds a SkinTypeViewHolder_ViewBinding for the holder and source view and returns it as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkinTypeViewHolder_ViewBinder implements ViewBinder<SkinTypeViewHolder> {
  @Override public Unbinder bind(Finder finder, SkinTypeViewHolder target, Object source) {
    return new SkinTypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
