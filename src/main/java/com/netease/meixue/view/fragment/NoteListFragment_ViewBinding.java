/*
 * Looks up rv_notes in source as a RecyclerView and stores it in the target's mNoteList. unbind
 * nulls that field and drops the target, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class NoteListFragment_ViewBinding<T extends NoteListFragment> implements Unbinder {
  protected T target;

  public NoteListFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mNoteList = finder.findRequiredViewAsType(source, R.id.rv_notes, "field 'mNoteList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNoteList = null;

    this.target = null;
  }
}
