package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the comment footer binding, which is itself returned as the Unbinder.
 */
public final class NoteDetailsHolder$NoteDetailsCommentFooter_ViewBinder
    implements butterknife.a.c_2<NoteDetailsHolder.NoteDetailsCommentFooter> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, NoteDetailsHolder.NoteDetailsCommentFooter target, Object source) {
    return new NoteDetailsHolder$NoteDetailsCommentFooter_ViewBinding<>(target, finder, source);
  }
}
