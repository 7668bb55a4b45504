/*
 * Creates a NotePriceInputHolder_ViewBinding for a holder and view source, returned as the
 * Unbinder that later clears it.
 */
package com.netease.meixue.view.dialogfragment.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotePriceInputHolder_ViewBinder implements ViewBinder<NotePriceInputHolder> {
  @Override
  public Unbinder bind(Finder finder, NotePriceInputHolder target, Object source) {
    return new NotePriceInputHolder_ViewBinding<>(target, finder, source);
  }
}
