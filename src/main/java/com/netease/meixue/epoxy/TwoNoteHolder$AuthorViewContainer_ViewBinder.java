/*
 * Connects the binding step to a TwoNoteHolder.AuthorViewContainer. The bind method builds the
 * matching ViewBinding, which fills the fields at once and is returned as the Unbinder that later
 * clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TwoNoteHolder$AuthorViewContainer_ViewBinder implements ViewBinder<TwoNoteHolder.AuthorViewContainer> {
  @Override
  public Unbinder bind(Finder finder, TwoNoteHolder.AuthorViewContainer target, Object source) {
    // The source is the author column view that TwoNoteHolder passes in, so lookups stay inside
    // that one column.
    return new TwoNoteHolder$AuthorViewContainer_ViewBinding<>(target, finder, source);
  }
}
