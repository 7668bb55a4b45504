/*
 * Returns a new PhotoChooseFolderView binding for the target. Its constructor performs the
 * lookups, and the binding is the returned Unbinder.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoChooseFolderView_ViewBinder implements ViewBinder<PhotoChooseFolderView> {
  @Override public Unbinder bind(Finder finder, PhotoChooseFolderView target, Object source) {
    return new PhotoChooseFolderView_ViewBinding<>(target, finder, source);
  }
}
