package com.netease.meixue.view.toast.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills CollectionAddedToastHolder's views from source.
 */
public final class CollectionAddedToastHolder_ViewBinder implements e_2<CollectionAddedToastHolder> {
  @Override
  public Unbinder a(b_2 finder, CollectionAddedToastHolder target, Object source) {
    return new CollectionAddedToastHolder_ViewBinding<>(target, finder, source);
  }
}
