/*
 * Returns a new NoteListFragment_ViewBinding for the target and source, and its unbind clears
 * mNoteList.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class NoteListFragment_ViewBinder implements butterknife.internal.ViewBinder<NoteListFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, NoteListFragment target, Object source) {
    return new NoteListFragment_ViewBinding<>(target, finder, source);
  }
}
