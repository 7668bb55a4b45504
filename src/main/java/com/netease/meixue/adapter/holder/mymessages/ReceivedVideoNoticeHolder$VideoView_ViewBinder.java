/*
 * Implements the ButterKnife ViewBinder entry point for ReceivedVideoNoticeHolder.VideoView by
 * creating the binding object that looks up its views.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedVideoNoticeHolder$VideoView_ViewBinder
  implements ViewBinder<ReceivedVideoNoticeHolder.VideoView>
{
  @Override
  public Unbinder bind(Finder finder, ReceivedVideoNoticeHolder.VideoView view, Object source)
  {
    return new ReceivedVideoNoticeHolder$VideoView_ViewBinding<>(view, finder, source);
  }
}
