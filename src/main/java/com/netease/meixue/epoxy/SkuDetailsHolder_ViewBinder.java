/*
 * Builds a SkuDetailsHolder_ViewBinding for the holder and source view and returns it as the
 * Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkuDetailsHolder_ViewBinder implements ViewBinder<SkuDetailsHolder> {
  @Override public Unbinder bind(Finder finder, SkuDetailsHolder target, Object source) {
    return new SkuDetailsHolder_ViewBinding<>(target, finder, source);
  }
}
