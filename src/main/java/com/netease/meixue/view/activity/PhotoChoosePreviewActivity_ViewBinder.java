/*
 * Gives Butter Knife a factory for PhotoChoosePreviewActivity: bind builds a binding that wires
 * the target's views from source and returns it as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple ViewBinder which applies default Butter Knife lookup actions.
 */
public final class PhotoChoosePreviewActivity_ViewBinder
    implements ViewBinder<PhotoChoosePreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, PhotoChoosePreviewActivity target, Object source) {
    return new PhotoChoosePreviewActivity_ViewBinding<>(target, finder, source);
  }
}
