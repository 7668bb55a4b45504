/*
 * Lets ButterKnife bind a comment row holder by creating and returning the binding that assigns
 * its views.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsListHolder_ViewBinder implements ViewBinder<CommentsListHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentsListHolder target, Object source) {
    return new CommentsListHolder_ViewBinding<>(target, finder, source);
  }
}
