/*
 * Connects ButterKnife's binder for DetailsRepoImageContentHolder to its ViewBinding, creating one
 * per bind call with the given finder and source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsRepoImageContentHolder_ViewBinder implements ViewBinder<DetailsRepoImageContentHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsRepoImageContentHolder target, Object source) {
    return new DetailsRepoImageContentHolder_ViewBinding<>(target, finder, source);
  }
}
