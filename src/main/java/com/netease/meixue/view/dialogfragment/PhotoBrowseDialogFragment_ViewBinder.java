/*
 * Returns a new PhotoBrowseDialogFragment_ViewBinding for the given fragment, Finder and source,
 * which fills its four view fields.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoBrowseDialogFragment_ViewBinder implements ViewBinder<PhotoBrowseDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, PhotoBrowseDialogFragment target, Object source) {
    return new PhotoBrowseDialogFragment_ViewBinding<>(target, finder, source);
  }
}
