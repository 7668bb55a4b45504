/*
 * Creates the LoginChooseActivity_ViewBinding that fills the activity's view fields and click
 * handlers from the given source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginChooseActivity_ViewBinder implements ViewBinder<LoginChooseActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginChooseActivity target, Object source) {
    return new LoginChooseActivity_ViewBinding<>(target, finder, source);
  }
}
