/*
 * Creates the HomeVideoHolder_ViewBinding that fills a HomeVideoHolder's views from the source and
 * returns it as their Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeVideoHolder_ViewBinder implements ViewBinder<HomeVideoHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeVideoHolder target, Object source) {
    return new HomeVideoHolder_ViewBinding<>(target, finder, source);
  }
}
