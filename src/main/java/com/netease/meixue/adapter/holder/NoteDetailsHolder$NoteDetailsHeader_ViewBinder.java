package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the note header binding, which is itself returned as the Unbinder.
 */
public final class NoteDetailsHolder$NoteDetailsHeader_ViewBinder
    implements butterknife.a.c_2<NoteDetailsHolder.NoteDetailsHeader> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, NoteDetailsHolder.NoteDetailsHeader target, Object source) {
    return new NoteDetailsHolder$NoteDetailsHeader_ViewBinding<>(target, finder, source);
  }
}
