/*
 * Butter Knife entry point for CollectionDetailsHeaderHolder: bind returns a ViewBinding that
 * fills the holder's two EditText fields from source and can later clear them.
 */
package com.netease.meixue.adapter.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionDetailsHeaderHolder_ViewBinder implements ViewBinder<CollectionDetailsHeaderHolder> {
  @Override public Unbinder bind(Finder finder, CollectionDetailsHeaderHolder target,
      Object source) {
    return new CollectionDetailsHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
