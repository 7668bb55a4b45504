/*
 * Creates the binding that fills a NoteView's fields from the given source view and returns it as
 * the Unbinder that later clears them.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicNoteHolder$NoteView_ViewBinder implements ViewBinder<DynamicNoteHolder.NoteView> {
  @Override
  public Unbinder bind(Finder finder, DynamicNoteHolder.NoteView target, Object source) {
    return new DynamicNoteHolder$NoteView_ViewBinding<>(target, finder, source);
  }
}
