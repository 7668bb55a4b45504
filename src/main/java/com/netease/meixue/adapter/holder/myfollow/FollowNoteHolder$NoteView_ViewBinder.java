package com.netease.meixue.adapter.holder.myfollow;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Returns a binding that fills the NoteView fields from the given source view.
 */
public final class FollowNoteHolder$NoteView_ViewBinder implements e_2<FollowNoteHolder.NoteView> {
  @Override public Unbinder a(b_2 finder, FollowNoteHolder.NoteView target, Object source) {
    return new FollowNoteHolder$NoteView_ViewBinding<>(target, finder, source);
  }
}
