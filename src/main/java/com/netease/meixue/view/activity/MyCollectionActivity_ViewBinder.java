/*
 * Adapts ButterKnife's ViewBinder contract to MyCollectionActivity by returning a new
 * MyCollectionActivity_ViewBinding as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements
    ViewBinder<MyCollectionActivity> {
  @Override
  public Unbinder bind(Finder viewFinder, final MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, viewFinder, source);
  }
}
