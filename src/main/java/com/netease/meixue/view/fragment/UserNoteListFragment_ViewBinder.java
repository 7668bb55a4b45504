package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

/**
 * Creates the binding for this fragment's three views.
 */
public final class UserNoteListFragment_ViewBinder implements butterknife.a.c_2<UserNoteListFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, UserNoteListFragment target, Object source) {
    return new UserNoteListFragment_ViewBinding<>(target, finder, source);
  }
}
