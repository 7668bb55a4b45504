/*
 * Lets ButterKnife bind a CollectionDetailsEditFragment: bind returns a binding that looks up its
 * views in source and can clear them later.
 */
package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionDetailsEditFragment_ViewBinder
    implements ViewBinder<CollectionDetailsEditFragment> {
  @Override
  public Unbinder bind(Finder finder, CollectionDetailsEditFragment target, Object source) {
    return new CollectionDetailsEditFragment_ViewBinding<>(target, finder, source);
  }
}
