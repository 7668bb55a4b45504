/*
 * Creates the NoteSkuSelectDialogFragment binding for a target and source; the returned Unbinder
 * clears the eight bound views later.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteSkuSelectDialogFragment_ViewBinder implements ViewBinder<NoteSkuSelectDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, NoteSkuSelectDialogFragment target, Object source) {
    return new NoteSkuSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
