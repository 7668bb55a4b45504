/*
 * Returns the ImageFlowHolder_ViewBinding that sets the holder's image view and later clears it as
 * the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageFlowHolder_ViewBinder implements ViewBinder<ImageFlowHolder> {
  @Override
  public Unbinder bind(Finder finder, ImageFlowHolder target, Object source) {
    return new ImageFlowHolder_ViewBinding<>(target, finder, source);
  }
}
