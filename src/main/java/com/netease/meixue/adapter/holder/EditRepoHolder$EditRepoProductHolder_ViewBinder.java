/*
 * Gives ButterKnife the binder for the product holder: bind creates the matching ViewBinding,
 * which fills the holder's views and serves as its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditRepoHolder$EditRepoProductHolder_ViewBinder implements ViewBinder<EditRepoHolder.EditRepoProductHolder> {
  @Override
  public Unbinder bind(final Finder finder, final EditRepoHolder.EditRepoProductHolder target, Object source) {
    return new EditRepoHolder$EditRepoProductHolder_ViewBinding<>(target, finder, source);
  }
}
