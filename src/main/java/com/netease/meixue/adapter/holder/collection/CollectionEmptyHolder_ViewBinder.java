/*
 * Lets Butter Knife bind a CollectionEmptyHolder by returning a ViewBinding that fills and later
 * clears its tvDesc field.
 */
package com.netease.meixue.adapter.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionEmptyHolder_ViewBinder implements ViewBinder<CollectionEmptyHolder> {
  @Override public Unbinder bind(Finder finder, CollectionEmptyHolder target, Object source) {
    return new CollectionEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
