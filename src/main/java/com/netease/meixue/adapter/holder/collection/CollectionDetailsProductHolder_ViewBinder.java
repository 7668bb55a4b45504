/*
 * Butter Knife entry point for CollectionDetailsProductHolder, which creates a binding that fills
 * the holder's views from source.
 */
package com.netease.meixue.adapter.holder.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionDetailsProductHolder_ViewBinder implements ViewBinder<CollectionDetailsProductHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectionDetailsProductHolder target, Object source) {
    return new CollectionDetailsProductHolder_ViewBinding<>(target, finder, source);
  }
}
