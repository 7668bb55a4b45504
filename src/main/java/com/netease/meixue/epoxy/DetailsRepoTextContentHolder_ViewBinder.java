/*
 * Connects ButterKnife's binder for DetailsRepoTextContentHolder to its ViewBinding, creating one
 * per bind call.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoTextContentHolder_ViewBinder implements ViewBinder<DetailsRepoTextContentHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsRepoTextContentHolder target, Object source) {
    return new DetailsRepoTextContentHolder_ViewBinding<>(target, finder, source);
  }
}
