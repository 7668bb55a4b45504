/*
 * Connects ButterKnife's binder for DetailsRepoPartialImageHolder to its ViewBinding, creating one
 * per bind call.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoPartialImageHolder_ViewBinder implements ViewBinder<DetailsRepoPartialImageHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsRepoPartialImageHolder target, Object source) {
    return new DetailsRepoPartialImageHolder_ViewBinding<>(target, finder, source);
  }
}
