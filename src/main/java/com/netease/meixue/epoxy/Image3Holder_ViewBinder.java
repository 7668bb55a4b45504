/*
 * Creates the Image3Holder_ViewBinding that binds an Image3Holder's container, hint and image
 * views from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Image3Holder_ViewBinder implements ViewBinder<Image3Holder> {
  @Override
  public Unbinder bind(Finder finder, Image3Holder target, Object source) {
    return new Image3Holder_ViewBinding<>(target, finder, source);
  }
}
