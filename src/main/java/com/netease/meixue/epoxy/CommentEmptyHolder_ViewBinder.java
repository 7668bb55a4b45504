/*
 * Creates the binding object that fills a CommentEmptyHolder's view field, and returns it as the
 * Unbinder that later clears that field.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentEmptyHolder_ViewBinder implements ViewBinder<CommentEmptyHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentEmptyHolder target, Object source) {
    return new CommentEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
