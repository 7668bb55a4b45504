/*
 * Butter Knife entry point that binds a ShareNoteContentView by creating a
 * ShareNoteContentView_ViewBinding, which is returned as its Unbinder.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareNoteContentView_ViewBinder implements ViewBinder<ShareNoteContentView> {
  @Override
  public Unbinder bind(Finder finder, ShareNoteContentView target, Object source) {
    return new ShareNoteContentView_ViewBinding<>(target, finder, source);
  }
}
