/*
 * Lets ButterKnife bind the nested create-note button holder by creating and returning its binding
 * object.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNoteListHolder$NoteListButtonHolder_ViewBinder implements ViewBinder<MyNoteListHolder.NoteListButtonHolder> {
  @Override
  public Unbinder bind(Finder finder, MyNoteListHolder.NoteListButtonHolder target, Object source) {
    return new MyNoteListHolder$NoteListButtonHolder_ViewBinding<>(target, finder, source);
  }
}
