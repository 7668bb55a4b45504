/*
 * Hands ButterKnife a ProfileEditActivity_ViewBinding for the activity, which both binds the views
 * and later undoes the binding.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileEditActivity_ViewBinder
    implements ViewBinder<ProfileEditActivity> {
  @Override
  public Unbinder bind(Finder finder, ProfileEditActivity target,
      Object source) {
    return new ProfileEditActivity_ViewBinding<>(target, finder, source);
  }
}
