/*
 * Gives ButterKnife a factory for NoteDetailsCommentFooter bindings: bind passes the finder, the
 * target holder and the source view to a new ViewBinding, which does the lookups and is returned
 * as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class NoteDetailsHolder$NoteDetailsCommentFooter_ViewBinder
    implements butterknife.internal.ViewBinder<NoteDetailsHolder.NoteDetailsCommentFooter> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, NoteDetailsHolder.NoteDetailsCommentFooter target, Object source) {
    return new NoteDetailsHolder$NoteDetailsCommentFooter_ViewBinding<>(target, finder, source);
  }
}
