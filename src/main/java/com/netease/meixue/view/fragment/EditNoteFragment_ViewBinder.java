/*
 * Creates the EditNoteFragment_ViewBinding for a fragment from a finder and source; the returned
 * Unbinder releases those bindings.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNoteFragment_ViewBinder implements ViewBinder<EditNoteFragment> {
  @Override public Unbinder bind(final Finder finder, final EditNoteFragment target,
      Object source) {
    return new EditNoteFragment_ViewBinding<>(target, finder, source);
  }
}
