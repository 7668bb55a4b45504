/*
 * Connects ButterKnife's ViewBinder interface to CompositeVideoColumnHolder by creating a
 * CompositeVideoColumnHolder_ViewBinding, which binds the container and is returned as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeVideoColumnHolder_ViewBinder implements ViewBinder<CompositeVideoColumnHolder> {
  @Override
  public Unbinder bind(final Finder finder, final CompositeVideoColumnHolder target, Object source) {
    return new CompositeVideoColumnHolder_ViewBinding<>(target, finder, source);
  }
}
