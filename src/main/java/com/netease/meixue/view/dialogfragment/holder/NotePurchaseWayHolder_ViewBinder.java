/*
 * Creates a NotePurchaseWayHolder_ViewBinding for a holder and view source, returned as the
 * Unbinder that clears it.
 */
package com.netease.meixue.view.dialogfragment.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotePurchaseWayHolder_ViewBinder implements ViewBinder<NotePurchaseWayHolder> {
  @Override
  public Unbinder bind(Finder finder, NotePurchaseWayHolder target, Object source) {
    return new NotePurchaseWayHolder_ViewBinding<>(target, finder, source);
  }
}
