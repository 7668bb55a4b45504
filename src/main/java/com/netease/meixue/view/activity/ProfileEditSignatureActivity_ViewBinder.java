/*
 * ButterKnife calls bind to obtain a ProfileEditSignatureActivity_ViewBinding, which sets mInput
 * on the target and is returned as its Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileEditSignatureActivity_ViewBinder implements ViewBinder<ProfileEditSignatureActivity> {
  @Override
  public Unbinder bind(Finder finder, ProfileEditSignatureActivity target, Object source) {
    return new ProfileEditSignatureActivity_ViewBinding<>(target, finder, source);
  }
}
