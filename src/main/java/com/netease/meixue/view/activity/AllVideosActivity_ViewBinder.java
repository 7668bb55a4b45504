/*
 * Supplies ButterKnife with the binding for AllVideosActivity: bind passes the target, finder and
 * source to AllVideosActivity_ViewBinding, whose constructor does the view lookups.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllVideosActivity_ViewBinder implements ViewBinder<AllVideosActivity> {
  @Override public Unbinder bind(Finder finder, AllVideosActivity target, Object source) {
    return new AllVideosActivity_ViewBinding<>(target, finder, source);
  }
}
