/*
 * Creates a CommentDetailDialogFragment_ViewBinding for the target and source and returns it as
 * the Unbinder that later clears those bindings.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentDetailDialogFragment_ViewBinder implements ViewBinder<CommentDetailDialogFragment> {

  @Override
  public Unbinder bind(Finder finder, CommentDetailDialogFragment target, Object source) {
    return new CommentDetailDialogFragment_ViewBinding<>(target, finder, source);
  }
}
