package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;

/**
 * Builds a new binding object for the draft hint dialog on every call.
 */
public final class RepoDraftHintDialogFragment_ViewBinder implements butterknife.internal.ViewBinder<RepoDraftHintDialogFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDraftHintDialogFragment target, Object source) {
    return new RepoDraftHintDialogFragment_ViewBinding<>(target, finder, source);
  }
}
