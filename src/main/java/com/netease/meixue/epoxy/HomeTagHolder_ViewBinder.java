/*
 * Creates the HomeTagHolder_ViewBinding that fills a HomeTagHolder's three view fields from the
 * given source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTagHolder_ViewBinder implements ViewBinder<HomeTagHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeTagHolder target, Object source) {
    return new HomeTagHolder_ViewBinding<>(target, finder, source);
  }
}
