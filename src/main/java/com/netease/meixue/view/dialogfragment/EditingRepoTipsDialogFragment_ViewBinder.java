/*
 * Creates, for each bind call, a binding object that wires the tips dialog's views into the target
 * and later releases them through unbind.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditingRepoTipsDialogFragment_ViewBinder implements ViewBinder<EditingRepoTipsDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, EditingRepoTipsDialogFragment target, Object source) {
    return new EditingRepoTipsDialogFragment_ViewBinding<>(target, finder, source);
  }
}
