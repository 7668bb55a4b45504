/*
 * Returns a new UserNoteListFragment_ViewBinding for the target and source, and its unbind clears
 * the bound fields.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class UserNoteListFragment_ViewBinder implements butterknife.internal.ViewBinder<UserNoteListFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, UserNoteListFragment target, Object source) {
    return new UserNoteListFragment_ViewBinding<>(target, finder, source);
  }
}
