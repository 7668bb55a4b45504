/*
 * Connects ButterKnife's ViewBinder interface to CreateEntryHeaderHolder by creating a
 * CreateEntryHeaderHolder_ViewBinding, which binds the title and tap area and is returned as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateEntryHeaderHolder_ViewBinder implements ViewBinder<CreateEntryHeaderHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CreateEntryHeaderHolder target, Object source) {
    return new CreateEntryHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
