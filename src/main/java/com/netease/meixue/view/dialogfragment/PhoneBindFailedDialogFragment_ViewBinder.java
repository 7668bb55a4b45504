/*
 * Returns a new PhoneBindFailedDialogFragment_ViewBinding for the given fragment, Finder and
 * source, which binds its text views and click handlers.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneBindFailedDialogFragment_ViewBinder implements ViewBinder<PhoneBindFailedDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, PhoneBindFailedDialogFragment target, Object source) {
    return new PhoneBindFailedDialogFragment_ViewBinding<>(target, finder, source);
  }
}
