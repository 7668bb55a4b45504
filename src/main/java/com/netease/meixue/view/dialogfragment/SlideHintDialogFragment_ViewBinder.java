/*
 * Creates the SlideHintDialogFragment_ViewBinding that assigns the hint dialog's two views to the
 * fragment's fields.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SlideHintDialogFragment_ViewBinder implements ViewBinder<SlideHintDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, SlideHintDialogFragment target, Object source) {
    return new SlideHintDialogFragment_ViewBinding<>(target, finder, source);
  }
}
