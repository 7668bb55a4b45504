/*
 * Gives ButterKnife the binder for the text holder: bind creates the matching ViewBinding, which
 * fills the holder's two views and acts as its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditRepoHolder$EditRepoTextHolder_ViewBinder implements ViewBinder<EditRepoHolder.EditRepoTextHolder> {
  @Override
  public Unbinder bind(final Finder finder, final EditRepoHolder.EditRepoTextHolder target, Object source) {
    return new EditRepoHolder$EditRepoTextHolder_ViewBinding<>(target, finder, source);
  }
}
