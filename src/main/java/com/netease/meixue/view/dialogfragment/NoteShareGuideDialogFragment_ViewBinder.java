/*
 * Returns a new NoteShareGuideDialogFragment_ViewBinding for the given fragment, Finder and
 * source, which wires its container and button clicks.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteShareGuideDialogFragment_ViewBinder implements ViewBinder<NoteShareGuideDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, NoteShareGuideDialogFragment target, Object source) {
    return new NoteShareGuideDialogFragment_ViewBinding<>(target, finder, source);
  }
}
