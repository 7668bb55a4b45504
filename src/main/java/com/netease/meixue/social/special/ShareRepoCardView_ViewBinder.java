/*
 * Creates the binding that looks up ShareRepoCardView's bound views in source, and returns it as
 * the Unbinder for that target.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareRepoCardView_ViewBinder implements ViewBinder<ShareRepoCardView> {
  @Override
  public Unbinder bind(Finder finder, ShareRepoCardView target, Object source) {
    return new ShareRepoCardView_ViewBinding<>(target, finder, source);
  }
}
