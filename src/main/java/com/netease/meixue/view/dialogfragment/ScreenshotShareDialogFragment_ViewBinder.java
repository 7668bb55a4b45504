/*
 * Builds the binding for a ScreenshotShareDialogFragment: bind passes the target, finder and
 * source to the binding's constructor. That constructor does every view lookup at once, and the
 * result comes back as the Unbinder the caller later uses to release them.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ScreenshotShareDialogFragment_ViewBinder implements ViewBinder<com.netease.meixue.view.dialogfragment.ScreenshotShareDialogFragment> {
  @Override
  public Unbinder bind(Finder viewFinder,
                                         com.netease.meixue.view.dialogfragment.ScreenshotShareDialogFragment target, Object source) {
    return new ScreenshotShareDialogFragment_ViewBinding<>(target, viewFinder, source);
  }
}
