/*
 * Gives ButterKnife a NoteHolder_ViewBinding for a NoteHolder; the returned Unbinder clears the
 * view fields that binding set.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteHolder_ViewBinder implements ViewBinder<NoteHolder> {
  @Override public Unbinder bind(Finder finder, final NoteHolder target, Object source) {
    return new NoteHolder_ViewBinding<>(target, finder, source);
  }
}
