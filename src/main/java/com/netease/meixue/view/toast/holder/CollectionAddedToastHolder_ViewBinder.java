/*
 * Generated Butter Knife entry point that returns the binding which fills
 * CollectionAddedToastHolder's view field from a source view.
 */
package com.netease.meixue.view.toast.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionAddedToastHolder_ViewBinder implements ViewBinder<CollectionAddedToastHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectionAddedToastHolder target, Object source) {
    return new CollectionAddedToastHolder_ViewBinding<>(target, finder, source);
  }
}
