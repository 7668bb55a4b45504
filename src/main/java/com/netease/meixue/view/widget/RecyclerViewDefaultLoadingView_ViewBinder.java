/*
 * Factory for RecyclerViewDefaultLoadingView bindings. It only creates the binding object and
 * returns it as the Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewDefaultLoadingView_ViewBinder implements ViewBinder<RecyclerViewDefaultLoadingView> {
  @Override public Unbinder bind(Finder finder, RecyclerViewDefaultLoadingView target, Object source) {
    return new RecyclerViewDefaultLoadingView_ViewBinding<RecyclerViewDefaultLoadingView>(target, finder, source);
  }
}
