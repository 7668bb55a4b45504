/*
 * Gives ButterKnife a factory for NoteListHolder bindings, returning a new ViewBinding as the
 * Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class NoteListHolder_ViewBinder implements butterknife.internal.ViewBinder<NoteListHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, NoteListHolder target, Object source) {
    return new NoteListHolder_ViewBinding<>(target, finder, source);
  }
}
