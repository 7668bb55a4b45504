/*
 * Creates the InterestedViewHolder_ViewBinding that binds an InterestedViewHolder's views from the
 * source and returns it as their Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterestedViewHolder_ViewBinder implements ViewBinder<InterestedViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InterestedViewHolder target, Object source) {
    return new InterestedViewHolder_ViewBinding<>(target, finder, source);
  }
}
