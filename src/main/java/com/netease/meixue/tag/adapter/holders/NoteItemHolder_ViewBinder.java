/*
 * Gives ButterKnife the binder for NoteItemHolder: bind() returns a NoteItemHolder_ViewBinding,
 * which looks up the views and is itself the Unbinder.
 */
package com.netease.meixue.tag.adapter.holders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteItemHolder_ViewBinder implements ViewBinder<NoteItemHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteItemHolder target, Object source) {
    return new NoteItemHolder_ViewBinding<>(target, finder, source);
  }
}
