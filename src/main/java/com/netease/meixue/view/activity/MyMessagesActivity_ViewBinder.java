/*
 * Adapts ButterKnife's ViewBinder contract to MyMessagesActivity by returning a new
 * MyMessagesActivity_ViewBinding as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessagesActivity_ViewBinder implements
    ViewBinder<MyMessagesActivity> {
  @Override
  public Unbinder bind(Finder viewFinder, final MyMessagesActivity target, Object source) {
    return new MyMessagesActivity_ViewBinding<>(target, viewFinder, source);
  }
}
