package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class CollectionDetailsEditFragment_ViewBinder
    implements e_2<CollectionDetailsEditFragment> {
  /**
   * Creates the binding that fills recyclerView. The returned Unbinder clears it again.
   */
  @Override
  public Unbinder a(b_2 finder, CollectionDetailsEditFragment target, Object source) {
    return new CollectionDetailsEditFragment_ViewBinding<>(target, finder, source);
  }
}
