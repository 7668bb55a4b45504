/*
 * Butter Knife entry point for NoteGroupEmptyHolder: each bind call builds a fresh binding, which
 * finds the label at once and later undoes that.
 */
package com.netease.meixue.adapter.holder.note;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteGroupEmptyHolder_ViewBinder implements ViewBinder<NoteGroupEmptyHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteGroupEmptyHolder target, Object source) {
    return new NoteGroupEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
