/*
 * Creates the binding object that fills a CommentFooterHolder's layout field, and returns it as
 * the Unbinder that clears it.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFooterHolder_ViewBinder implements ViewBinder<CommentFooterHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentFooterHolder target, Object source) {
    return new CommentFooterHolder_ViewBinding<>(target, finder, source);
  }
}
