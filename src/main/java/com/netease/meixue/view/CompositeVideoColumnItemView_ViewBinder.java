/*
 * Butter Knife entry for CompositeVideoColumnItemView: bind returns a new
 * CompositeVideoColumnItemView_ViewBinding, which performs every lookup in its constructor.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeVideoColumnItemView_ViewBinder implements ViewBinder<CompositeVideoColumnItemView> {
  @Override
  public Unbinder bind(final Finder finder, final CompositeVideoColumnItemView target,
      Object source) {
    return new CompositeVideoColumnItemView_ViewBinding<>(target, finder, source);
  }
}
