/*
 * Gives ButterKnife a UserNoteFragment_ViewBinding, which fills the fragment's three views as soon
 * as it is built.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserNoteFragment_ViewBinder implements ViewBinder<UserNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, UserNoteFragment target, Object source) {
    return new UserNoteFragment_ViewBinding<>(target, finder, source);
  }
}
