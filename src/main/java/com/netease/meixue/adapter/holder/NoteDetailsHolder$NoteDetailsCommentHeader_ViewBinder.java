/*
 * Gives ButterKnife a factory for NoteDetailsCommentHeader bindings: bind passes the finder, the
 * target holder and the source view to a new ViewBinding, which is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class NoteDetailsHolder$NoteDetailsCommentHeader_ViewBinder
    implements butterknife.internal.ViewBinder<NoteDetailsHolder.NoteDetailsCommentHeader> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, NoteDetailsHolder.NoteDetailsCommentHeader target, Object source) {
    return new NoteDetailsHolder$NoteDetailsCommentHeader_ViewBinding<>(target, finder, source);
  }
}
