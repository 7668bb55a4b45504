/*
 * Hands ButterKnife a ProfileEditNicknameActivity_ViewBinding, which binds the input field and the
 * clear button's click handler.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileEditNicknameActivity_ViewBinder
    implements ViewBinder<ProfileEditNicknameActivity> {
  @Override
  public Unbinder bind(Finder finder, ProfileEditNicknameActivity target,
      Object source) {
    return new ProfileEditNicknameActivity_ViewBinding<>(target, finder, source);
  }
}
