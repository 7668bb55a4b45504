/*
 * Returns a new HomePersonalMyNoteFragment_ViewBinding for the target and source, and that
 * Unbinder clears the bound fields.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class HomePersonalMyNoteFragment_ViewBinder implements butterknife.internal.ViewBinder<HomePersonalMyNoteFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, HomePersonalMyNoteFragment target, Object source) {
    return new HomePersonalMyNoteFragment_ViewBinding<>(target, finder, source);
  }
}
