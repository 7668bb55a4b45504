/*
 * Binds a HomeAnswerHolder by returning a new binding, through which its views are later cleared.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeAnswerHolder_ViewBinder implements ViewBinder<HomeAnswerHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeAnswerHolder target, Object source) {
    return new HomeAnswerHolder_ViewBinding<>(target, finder, source);
  }
}
