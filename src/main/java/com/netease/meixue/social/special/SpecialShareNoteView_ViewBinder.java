/*
 * Butter Knife entry point that binds a SpecialShareNoteView by creating a
 * SpecialShareNoteView_ViewBinding, which is returned as its Unbinder.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialShareNoteView_ViewBinder implements ViewBinder<SpecialShareNoteView> {
  @Override
  public Unbinder bind(Finder finder, SpecialShareNoteView target, Object source) {
    return new SpecialShareNoteView_ViewBinding<>(target, finder, source);
  }
}
