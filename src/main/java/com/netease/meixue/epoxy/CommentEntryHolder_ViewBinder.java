/*
 * Creates the binding object that fills a CommentEntryHolder's two view fields, and returns it as
 * the Unbinder that clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentEntryHolder_ViewBinder implements ViewBinder<CommentEntryHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentEntryHolder target, Object source) {
    return new CommentEntryHolder_ViewBinding<>(target, finder, source);
  }
}
