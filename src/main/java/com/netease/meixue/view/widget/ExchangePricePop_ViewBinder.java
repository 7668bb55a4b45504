/*
 * Creates an ExchangePricePop_ViewBinding, which fills in the views of an ExchangePricePop target
 * from the given source.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangePricePop_ViewBinder implements ViewBinder<ExchangePricePop> {
  @Override public Unbinder bind(Finder finder, ExchangePricePop target, Object source) {
    return new ExchangePricePop_ViewBinding<>(target, finder, source);
  }
}
