/*
 * Factory that ButterKnife calls to create the ProfileSkinTypeChooseView_ViewBinding for a target.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileSkinTypeChooseView_ViewBinder implements ViewBinder<ProfileSkinTypeChooseView> {
  @Override
  public Unbinder bind(Finder finder, ProfileSkinTypeChooseView target, Object source) {
    return new ProfileSkinTypeChooseView_ViewBinding<>(target, finder, source);
  }
}
