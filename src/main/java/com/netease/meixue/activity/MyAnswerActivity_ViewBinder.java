/*
 * Creates the MyAnswerActivity_ViewBinding for a target and view source and returns it as the
 * Unbinder that later clears those fields.
 */
package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAnswerActivity_ViewBinder implements ViewBinder<MyAnswerActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAnswerActivity target, Object source) {
    return new MyAnswerActivity_ViewBinding<>(target, finder, source);
  }
}
