/*
 * Butter Knife binder that creates an AuthorHolder_ViewBinding, which looks up the holder's views
 * in the given source and assigns them.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthorHolder_ViewBinder implements ViewBinder<AuthorHolder> {
  @Override
  public Unbinder bind(Finder finder, AuthorHolder target, Object source) {
    return new AuthorHolder_ViewBinding<>(target, finder, source);
  }
}
