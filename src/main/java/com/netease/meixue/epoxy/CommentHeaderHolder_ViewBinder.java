/*
 * Creates the binding object that fills a CommentHeaderHolder's mTotal field, and returns it as
 * the Unbinder that clears it.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentHeaderHolder_ViewBinder implements ViewBinder<CommentHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentHeaderHolder target, Object source) {
    return new CommentHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
