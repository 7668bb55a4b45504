/*
 * Passes NoteAdapter.NoteItemHolder binding to a new NoteAdapter$NoteItemHolder_ViewBinding, which
 * fills the holder's views from source and is returned as the Unbinder that clears them.
 */
package com.netease.meixue.tag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteAdapter$NoteItemHolder_ViewBinder implements ViewBinder<NoteAdapter.NoteItemHolder> {
  @Override
  public Unbinder bind(final Finder finder, final NoteAdapter.NoteItemHolder target, Object source) {
    return new NoteAdapter$NoteItemHolder_ViewBinding<>(target, finder, source);
  }
}
