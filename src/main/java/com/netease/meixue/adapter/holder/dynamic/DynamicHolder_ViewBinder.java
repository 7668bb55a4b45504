/*
 * Butter Knife binder for DynamicHolder: bind returns a DynamicHolder_ViewBinding that fills the
 * holder's header views and stubs from source.
 */
package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicHolder_ViewBinder implements ViewBinder<DynamicHolder> {
  @Override public Unbinder bind(Finder finder, DynamicHolder target, Object source) {
    return new DynamicHolder_ViewBinding<>(target, finder, source);
  }
}
