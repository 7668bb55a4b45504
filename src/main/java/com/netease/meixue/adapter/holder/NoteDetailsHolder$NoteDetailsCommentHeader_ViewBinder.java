package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the comment header binding, which is itself returned as the Unbinder.
 */
public final class NoteDetailsHolder$NoteDetailsCommentHeader_ViewBinder
    implements butterknife.a.c_2<NoteDetailsHolder.NoteDetailsCommentHeader> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, NoteDetailsHolder.NoteDetailsCommentHeader target, Object source) {
    return new NoteDetailsHolder$NoteDetailsCommentHeader_ViewBinding<>(target, finder, source);
  }
}
