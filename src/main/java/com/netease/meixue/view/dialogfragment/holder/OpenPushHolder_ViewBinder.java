/*
 * Creates an OpenPushHolder_ViewBinding for a holder and view source, returned as the Unbinder
 * that clears those bindings.
 */
package com.netease.meixue.view.dialogfragment.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenPushHolder_ViewBinder implements ViewBinder<OpenPushHolder> {
  @Override
  public Unbinder bind(Finder finder, OpenPushHolder target, Object source) {
    return new OpenPushHolder_ViewBinding<>(target, finder, source);
  }
}
