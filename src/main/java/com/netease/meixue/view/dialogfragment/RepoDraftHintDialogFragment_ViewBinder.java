package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;

/**
 * Builds a new binding object for the draft hint dialog on every call.
 */
public final class RepoDraftHintDialogFragment_ViewBinder implements butterknife.a.e_2<RepoDraftHintDialogFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDraftHintDialogFragment target, Object source) {
    return new RepoDraftHintDialogFragment_ViewBinding<>(target, finder, source);
  }
}
