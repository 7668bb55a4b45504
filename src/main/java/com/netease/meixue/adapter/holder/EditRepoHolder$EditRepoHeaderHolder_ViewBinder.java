/*
 * Gives ButterKnife the binder for the header holder: bind builds the matching ViewBinding, which
 * looks up the holder's views at once and is returned as its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditRepoHolder$EditRepoHeaderHolder_ViewBinder implements ViewBinder<EditRepoHolder.EditRepoHeaderHolder> {
  @Override
  public Unbinder bind(final Finder finder, final EditRepoHolder.EditRepoHeaderHolder target, Object source) {
    return new EditRepoHolder$EditRepoHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
