/*
 * Builds the Unbinder for a HomeNoteFragment by passing the Finder, target and view source
 * straight to a new HomeNoteFragment_ViewBinding.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNoteFragment_ViewBinder implements ViewBinder<HomeNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeNoteFragment target, Object source) {
    return new HomeNoteFragment_ViewBinding<>(target, finder, source);
  }
}
