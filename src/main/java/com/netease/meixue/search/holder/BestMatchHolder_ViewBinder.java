/*
 * bind creates a BestMatchHolder_ViewBinding that fills the holder's two RecyclerView fields right
 * away and returns it as the Unbinder.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BestMatchHolder_ViewBinder implements ViewBinder<BestMatchHolder> {
  @Override
  public Unbinder bind(Finder finder, BestMatchHolder target, Object source) {
    return new BestMatchHolder_ViewBinding<>(target, finder, source);
  }
}
