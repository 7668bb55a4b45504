/*
 * Creates the SimpleWebActivity binding for a target and source, returning the Unbinder that later
 * releases its WebView.
 */
package com.netease.meixue.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleWebActivity_ViewBinder implements ViewBinder<SimpleWebActivity> {
  @Override
  public Unbinder bind(Finder finder, SimpleWebActivity target, Object source) {
    return new SimpleWebActivity_ViewBinding<>(target, finder, source);
  }
}
