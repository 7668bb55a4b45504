/*
 * Creates the view binding for a URSLoginActivity. The returned URSLoginActivity_ViewBinding is
 * the Unbinder that reverses it.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class URSLoginActivity_ViewBinder implements ViewBinder<URSLoginActivity> {
  @Override public Unbinder bind(Finder finder, URSLoginActivity target, Object source) {
    return new URSLoginActivity_ViewBinding<>(target, finder, source);
  }
}
