package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

/**
 * Creates the binding that fills mNoteList.
 */
public final class NoteListFragment_ViewBinder implements butterknife.a.c_2<NoteListFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, NoteListFragment target, Object source) {
    return new NoteListFragment_ViewBinding<>(target, finder, source);
  }
}
