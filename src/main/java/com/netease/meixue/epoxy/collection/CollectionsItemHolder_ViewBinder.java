/*
 * ButterKnife entry point for CollectionsItemHolder: bind builds a
 * CollectionsItemHolder_ViewBinding, which performs the view lookups and is returned as the
 * Unbinder.
 */
package com.netease.meixue.epoxy.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionsItemHolder_ViewBinder implements ViewBinder<CollectionsItemHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectionsItemHolder target, Object source) {
    return new CollectionsItemHolder_ViewBinding<>(target, finder, source);
  }
}
