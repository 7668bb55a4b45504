/*
 * Creates the ShareLongImageActivity_ViewBinding that wires a ShareLongImageActivity's views for
 * the given Finder and source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareLongImageActivity_ViewBinder implements ViewBinder<ShareLongImageActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareLongImageActivity target, Object source) {
    return new ShareLongImageActivity_ViewBinding<>(target, finder, source);
  }
}
