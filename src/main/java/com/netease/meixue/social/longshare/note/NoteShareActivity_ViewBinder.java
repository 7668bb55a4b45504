/*
 * Butter Knife entry point that binds a NoteShareActivity by creating a
 * NoteShareActivity_ViewBinding over the given finder and source.
 */
package com.netease.meixue.social.longshare.note;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteShareActivity_ViewBinder implements ViewBinder<NoteShareActivity> {
  @Override
  public Unbinder bind(Finder finder, NoteShareActivity target,
      Object source) {
    return new NoteShareActivity_ViewBinding<>(target, finder, source);
  }
}
