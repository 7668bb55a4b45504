/*
 * Butter Knife entry point that creates the binding for ReceivedCommentHolder and returns it as
 * the Unbinder that later clears the holder's views.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedCommentHolder_ViewBinder implements ViewBinder<ReceivedCommentHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceivedCommentHolder target, Object source) {
    return new ReceivedCommentHolder_ViewBinding<>(target, finder, source);
  }
}
