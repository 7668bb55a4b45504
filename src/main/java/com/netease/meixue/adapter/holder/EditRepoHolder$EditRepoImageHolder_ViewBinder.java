/*
 * Gives ButterKnife the binder for the image holder: bind creates the matching ViewBinding, which
 * fills the holder's views and serves as its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditRepoHolder$EditRepoImageHolder_ViewBinder implements ViewBinder<EditRepoHolder.EditRepoImageHolder> {
  @Override
  public Unbinder bind(final Finder finder, final EditRepoHolder.EditRepoImageHolder target, Object source) {
    return new EditRepoHolder$EditRepoImageHolder_ViewBinding<>(target, finder, source);
  }
}
