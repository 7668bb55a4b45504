/*
 * Creates the HomeSimpleHolder_ViewBinding that fills a HomeSimpleHolder's views from the source
 * and returns it as their Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSimpleHolder_ViewBinder implements ViewBinder<HomeSimpleHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeSimpleHolder target, Object source) {
    return new HomeSimpleHolder_ViewBinding<>(target, finder, source);
  }
}
