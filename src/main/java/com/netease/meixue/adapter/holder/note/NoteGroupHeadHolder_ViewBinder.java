/*
 * Gives ButterKnife the binder for NoteGroupHeadHolder: each bind call builds a new
 * NoteGroupHeadHolder_ViewBinding, and that binding looks up the label view at once.
 */
package com.netease.meixue.adapter.holder.note;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteGroupHeadHolder_ViewBinder implements ViewBinder<NoteGroupHeadHolder> {
  @Override public Unbinder bind(Finder finder, final NoteGroupHeadHolder target, Object source) {
    return new NoteGroupHeadHolder_ViewBinding<>(target, finder, source);
  }
}
