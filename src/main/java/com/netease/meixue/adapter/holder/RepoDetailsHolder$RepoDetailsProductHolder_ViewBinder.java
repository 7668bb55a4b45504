/*
 * Gives ButterKnife the product row's binder: bind constructs the _ViewBinding, which assigns the
 * views immediately, and returns it so they can be cleared later.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsProductHolder_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsProductHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsProductHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsProductHolder_ViewBinding<>(target, finder, source);
  }
}
