package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills ReceivedCommentHolder's fields; unbind clears them.
 */
public final class ReceivedCommentHolder_ViewBinder implements e_2<ReceivedCommentHolder> {
  @Override
  public Unbinder a(b_2 finder, ReceivedCommentHolder target, Object source) {
    return new ReceivedCommentHolder_ViewBinding<>(target, finder, source);
  }
}
