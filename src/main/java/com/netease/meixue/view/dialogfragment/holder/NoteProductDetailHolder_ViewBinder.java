/*
 * Creates a NoteProductDetailHolder_ViewBinding for a holder and view source, returned as the
 * Unbinder that clears it.
 */
package com.netease.meixue.view.dialogfragment.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteProductDetailHolder_ViewBinder implements ViewBinder<NoteProductDetailHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteProductDetailHolder target, Object source) {
    return new NoteProductDetailHolder_ViewBinding<>(target, finder, source);
  }
}
