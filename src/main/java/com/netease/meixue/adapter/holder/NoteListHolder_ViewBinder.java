package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the note list binding, which is itself returned as the Unbinder.
 */
public final class NoteListHolder_ViewBinder implements butterknife.a.c_2<NoteListHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, NoteListHolder target, Object source) {
    return new NoteListHolder_ViewBinding<>(target, finder, source);
  }
}
