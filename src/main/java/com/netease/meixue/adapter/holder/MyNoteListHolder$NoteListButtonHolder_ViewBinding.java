/*
 * Finds the required create-note button in the source view and stores it on the nested holder;
 * unbind nulls the field and the target, and throws if called twice.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MyNoteListHolder$NoteListButtonHolder_ViewBinding<T extends MyNoteListHolder.NoteListButtonHolder> implements Unbinder {
  protected T target;

  public MyNoteListHolder$NoteListButtonHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCreateNoteBtn = finder.findRequiredView(source, R.id.create_note_btn, "field 'mCreateNoteBtn'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCreateNoteBtn = null;

    this.target = null;
  }
}
