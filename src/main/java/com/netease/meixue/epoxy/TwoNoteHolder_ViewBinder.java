/*
 * Hands the binding of a TwoNoteHolder to TwoNoteHolder_ViewBinding and returns that object as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TwoNoteHolder_ViewBinder implements ViewBinder<TwoNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, TwoNoteHolder target, Object source) {
    return new TwoNoteHolder_ViewBinding<>(target, finder, source);
  }
}
