/*
 * Gives ButterKnife an AddImageTagActivity_ViewBinding for the target, which does the lookup and
 * is returned as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddImageTagActivity_ViewBinder implements ViewBinder<AddImageTagActivity> {
  @Override
  public Unbinder bind(Finder finder, final AddImageTagActivity target, Object source) {
    return new AddImageTagActivity_ViewBinding<>(target, finder, source);
  }
}
