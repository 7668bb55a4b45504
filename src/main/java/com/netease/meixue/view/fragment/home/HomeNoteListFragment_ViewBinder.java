/*
 * Builds the Unbinder for a HomeNoteListFragment by passing the Finder, target and source straight
 * to a new HomeNoteListFragment_ViewBinding.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNoteListFragment_ViewBinder implements ViewBinder<HomeNoteListFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeNoteListFragment target, Object source) {
    return new HomeNoteListFragment_ViewBinding<>(target, finder, source);
  }
}
