/*
 * Creates the binding that looks up ShareBottomCodeView's two bound views in source, and returns
 * it as the Unbinder for that target.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareBottomCodeView_ViewBinder implements ViewBinder<ShareBottomCodeView> {
  @Override
  public Unbinder bind(Finder finder, ShareBottomCodeView target, Object source) {
    return new ShareBottomCodeView_ViewBinding<>(target, finder, source);
  }
}
