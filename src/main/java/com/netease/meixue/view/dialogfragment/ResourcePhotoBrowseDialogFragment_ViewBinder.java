package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;

/**
 * Builds a new binding object for the photo browse dialog on every call.
 */
public final class ResourcePhotoBrowseDialogFragment_ViewBinder implements butterknife.internal.ViewBinder<ResourcePhotoBrowseDialogFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, ResourcePhotoBrowseDialogFragment target, Object source) {
    return new ResourcePhotoBrowseDialogFragment_ViewBinding<>(target, finder, source);
  }
}
