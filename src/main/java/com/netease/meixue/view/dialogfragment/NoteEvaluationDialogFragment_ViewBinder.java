/*
 * Creates, for each bind call, a binding object that looks up the evaluation dialog's views and
 * later releases them through unbind.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteEvaluationDialogFragment_ViewBinder implements ViewBinder<NoteEvaluationDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, NoteEvaluationDialogFragment target, Object source) {
    return new NoteEvaluationDialogFragment_ViewBinding<>(target, finder, source);
  }
}
