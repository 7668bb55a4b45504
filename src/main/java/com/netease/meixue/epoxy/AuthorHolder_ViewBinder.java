/*
 * Gives ButterKnife the binding for AuthorHolder: bind returns a new AuthorHolder_ViewBinding,
 * which fills the fields and later clears them.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthorHolder_ViewBinder implements ViewBinder<AuthorHolder> {
  @Override
  public Unbinder bind(Finder finder, AuthorHolder target, Object source) {
    return new AuthorHolder_ViewBinding<>(target, finder, source);
  }
}
