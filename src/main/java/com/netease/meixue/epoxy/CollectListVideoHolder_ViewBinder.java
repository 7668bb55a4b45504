/*
 * Gives ButterKnife the binding for CollectListVideoHolder: bind builds a
 * CollectListVideoHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectListVideoHolder_ViewBinder implements ViewBinder<CollectListVideoHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectListVideoHolder target, Object source) {
    return new CollectListVideoHolder_ViewBinding<>(target, finder, source);
  }
}
