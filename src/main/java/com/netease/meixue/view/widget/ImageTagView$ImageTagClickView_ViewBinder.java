/*
 * Creates the binding object for an ImageTagView.ImageTagClickView, passing the finder, target and
 * source straight to its ViewBinding constructor, which does all view lookups.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageTagView$ImageTagClickView_ViewBinder implements ViewBinder<ImageTagView.ImageTagClickView> {
  @Override
  public Unbinder bind(Finder finder, ImageTagView.ImageTagClickView target, Object source) {
    return new ImageTagView$ImageTagClickView_ViewBinding<>(target, finder, source);
  }
}
