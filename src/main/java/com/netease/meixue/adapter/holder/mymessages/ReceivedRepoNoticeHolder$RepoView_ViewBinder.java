/*
 * Connects a RepoView to its views. bind hands the target, finder and source to a new
 * RepoView_ViewBinding, whose constructor does the lookups, and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedRepoNoticeHolder$RepoView_ViewBinder implements ViewBinder<ReceivedRepoNoticeHolder.RepoView> {
  @Override
  public Unbinder bind(Finder finder, ReceivedRepoNoticeHolder.RepoView target, Object source) {
    return new ReceivedRepoNoticeHolder$RepoView_ViewBinding<>(target, finder, source);
  }
}
