/*
 * Creates the binding object that fills a CommentSectionHolder's header text field, and returns it
 * as the Unbinder that clears it.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentSectionHolder_ViewBinder implements ViewBinder<CommentSectionHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentSectionHolder target, Object source) {
    return new CommentSectionHolder_ViewBinding<>(target, finder, source);
  }
}
