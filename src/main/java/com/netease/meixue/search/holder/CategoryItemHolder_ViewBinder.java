/*
 * bind returns a new CategoryItemHolder_ViewBinding, which fills the holder's title and both
 * ViewStub fields as soon as it is built.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryItemHolder_ViewBinder implements ViewBinder<CategoryItemHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryItemHolder target, Object source) {
    return new CategoryItemHolder_ViewBinding<>(target, finder, source);
  }
}
