/*
 * Builds a CollectionDetailsProductHolder_ViewBinding for each target so ButterKnife can fill its
 * annotated views and later clear them.
 */
package com.netease.meixue.epoxy.productcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionDetailsProductHolder_ViewBinder implements ViewBinder<CollectionDetailsProductHolder> {
  @Override public Unbinder bind(Finder finder, CollectionDetailsProductHolder target, Object source) {
    return new CollectionDetailsProductHolder_ViewBinding<>(target, finder, source);
  }
}
