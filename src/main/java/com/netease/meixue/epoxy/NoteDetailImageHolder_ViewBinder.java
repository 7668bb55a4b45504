/*
 * Connects `NoteDetailImageHolder` to its view binding by building a
 * `NoteDetailImageHolder_ViewBinding` for each target.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteDetailImageHolder_ViewBinder implements ViewBinder<NoteDetailImageHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteDetailImageHolder target, Object source) {
    // The returned `Unbinder` is what later clears the fields this call sets.
    return new NoteDetailImageHolder_ViewBinding<>(target, finder, source);
  }
}
