/*
 * Supplies UserDetailNoteHolder's binder: bind builds the binding that fills mLeft and mRight from
 * source and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDetailNoteHolder_ViewBinder implements ViewBinder<UserDetailNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, UserDetailNoteHolder target, Object source) {
    return new UserDetailNoteHolder_ViewBinding<>(target, finder, source);
  }
}
