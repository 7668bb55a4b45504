/*
 * Creates the binding that looks up ShareNoteCardView's bound views in source, and returns it as
 * the Unbinder for that target.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareNoteCardView_ViewBinder implements ViewBinder<ShareNoteCardView> {
  @Override
  public Unbinder bind(Finder finder, ShareNoteCardView target, Object source) {
    return new ShareNoteCardView_ViewBinding<>(target, finder, source);
  }
}
