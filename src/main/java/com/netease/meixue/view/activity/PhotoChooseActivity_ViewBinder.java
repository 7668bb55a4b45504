/*
 * ButterKnife binder entry point for PhotoChooseActivity: it only builds a
 * PhotoChooseActivity_ViewBinding, which does all the view lookup and click wiring.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoChooseActivity_ViewBinder
    implements ViewBinder<com.netease.meixue.view.activity.PhotoChooseActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.netease.meixue.view.activity.PhotoChooseActivity target, Object source) {
    return new com.netease.meixue.view.activity.PhotoChooseActivity_ViewBinding<>(target, finder, source);
  }
}
