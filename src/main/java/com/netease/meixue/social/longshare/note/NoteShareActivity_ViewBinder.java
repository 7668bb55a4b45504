package com.netease.meixue.social.longshare.note;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills NoteShareActivity's annotated view fields.
 */
public final class NoteShareActivity_ViewBinder implements e_2<NoteShareActivity> {
  @Override
  public Unbinder a(b_2 finder, NoteShareActivity target,
      Object source) {
    return new NoteShareActivity_ViewBinding<>(target, finder, source);
  }
}
