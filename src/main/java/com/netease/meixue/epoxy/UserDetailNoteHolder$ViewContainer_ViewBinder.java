/*
 * Supplies the binder for a note card's ViewContainer: bind builds the binding object that fills
 * the container's views and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDetailNoteHolder$ViewContainer_ViewBinder implements ViewBinder<UserDetailNoteHolder.ViewContainer> {
  @Override
  public Unbinder bind(Finder finder, UserDetailNoteHolder.ViewContainer target, Object source) {
    return new UserDetailNoteHolder$ViewContainer_ViewBinding<>(target, finder, source);
  }
}
