/*
 * Creates the binding object that fills every bound view field of a CommentHolder, and returns it
 * as the Unbinder that clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentHolder_ViewBinder implements ViewBinder<CommentHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentHolder target, Object source) {
    return new CommentHolder_ViewBinding<>(target, finder, source);
  }
}
