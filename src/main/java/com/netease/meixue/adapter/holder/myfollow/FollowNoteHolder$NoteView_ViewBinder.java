/*
 * Adapts the ButterKnife binder interface by building a NoteView binding, which looks up all views
 * at once and serves as the Unbinder.
 */
package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowNoteHolder$NoteView_ViewBinder implements ViewBinder<FollowNoteHolder.NoteView> {
  @Override public Unbinder bind(Finder finder, FollowNoteHolder.NoteView target, Object source) {
    return new FollowNoteHolder$NoteView_ViewBinding<>(target, finder, source);
  }
}
