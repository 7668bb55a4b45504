/*
 * Gives ButterKnife a factory for NoteDetailsHeader bindings: bind passes the finder, target and
 * source to a new ViewBinding, which is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class NoteDetailsHolder$NoteDetailsHeader_ViewBinder
    implements butterknife.internal.ViewBinder<NoteDetailsHolder.NoteDetailsHeader> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, NoteDetailsHolder.NoteDetailsHeader target, Object source) {
    return new NoteDetailsHolder$NoteDetailsHeader_ViewBinding<>(target, finder, source);
  }
}
