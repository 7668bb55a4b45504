/*
 * Creates the UpdateVersionDialogFragment_ViewBinding that assigns the update dialog's views to
 * the fragment's fields.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateVersionDialogFragment_ViewBinder implements ViewBinder<UpdateVersionDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, UpdateVersionDialogFragment target, Object source) {
    return new UpdateVersionDialogFragment_ViewBinding<>(target, finder, source);
  }
}
