/*
 * Connects this holder's view binding to the binder lookup by building a
 * `NoteContentHolder_ViewBinding` for each target it is asked to bind.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteContentHolder_ViewBinder implements ViewBinder<NoteContentHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteContentHolder target, Object source) {
    // The returned `Unbinder` is the only object that can later null out the target's fields.
    return new NoteContentHolder_ViewBinding<>(target, finder, source);
  }
}
