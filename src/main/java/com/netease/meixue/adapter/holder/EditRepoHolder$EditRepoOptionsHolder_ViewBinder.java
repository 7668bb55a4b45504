/*
 * Gives ButterKnife the binder for the options holder: bind creates the matching ViewBinding,
 * which fills the holder's views and acts as its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditRepoHolder$EditRepoOptionsHolder_ViewBinder implements ViewBinder<EditRepoHolder.EditRepoOptionsHolder> {
  @Override
  public Unbinder bind(final Finder finder, final EditRepoHolder.EditRepoOptionsHolder target, Object source) {
    return new EditRepoHolder$EditRepoOptionsHolder_ViewBinding<>(target, finder, source);
  }
}
