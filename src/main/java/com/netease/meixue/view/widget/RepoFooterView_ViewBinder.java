/*
 * Factory for RepoFooterView bindings. It only constructs the binding and returns it as the
 * Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoFooterView_ViewBinder implements ViewBinder<RepoFooterView> {
  @Override public Unbinder bind(Finder finder, RepoFooterView target, Object source) {
    return new RepoFooterView_ViewBinding<RepoFooterView>(target, finder, source);
  }
}
