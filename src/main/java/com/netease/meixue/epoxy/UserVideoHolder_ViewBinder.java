/*
 * Supplies UserVideoHolder's binder: bind builds the binding that fills its views from source and
 * returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserVideoHolder_ViewBinder implements ViewBinder<UserVideoHolder> {
  @Override
  public Unbinder bind(Finder finder, UserVideoHolder target, Object source) {
    return new UserVideoHolder_ViewBinding<>(target, finder, source);
  }
}
