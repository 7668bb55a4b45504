/*
 * Hands the binding of a TwoNoteHolder.ViewContainer to TwoNoteHolder$ViewContainer_ViewBinding
 * and returns that object as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TwoNoteHolder$ViewContainer_ViewBinder implements ViewBinder<TwoNoteHolder.ViewContainer> {
  @Override
  public Unbinder bind(Finder finder, TwoNoteHolder.ViewContainer target, Object source) {
    return new TwoNoteHolder$ViewContainer_ViewBinding<>(target, finder, source);
  }
}
