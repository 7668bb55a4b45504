/*
 * Creates the ImageMediaHolder_ViewBinding that fills an ImageMediaHolder's views from the source
 * and later clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageMediaHolder_ViewBinder implements ViewBinder<ImageMediaHolder> {
  @Override
  public Unbinder bind(Finder finder, ImageMediaHolder target, Object source) {
    return new ImageMediaHolder_ViewBinding<>(target, finder, source);
  }
}
