/*
 * Creates the view binding for a VideosActivity and returns it as the Unbinder used later to clear
 * the bound views.
 */
package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideosActivity_ViewBinder implements ViewBinder<VideosActivity> {
  @Override
  public Unbinder bind(Finder finder, VideosActivity target, Object source) {
    return new VideosActivity_ViewBinding<>(target, finder, source);
  }
}
