/*
 * Hands ButterKnife a CreateUserProfileActivity_ViewBinding for the activity, and that binding
 * does the view lookups and click wiring.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateUserProfileActivity_ViewBinder implements ViewBinder<CreateUserProfileActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CreateUserProfileActivity target,
      Object source) {
    return new CreateUserProfileActivity_ViewBinding<>(target, finder, source);
  }
}
