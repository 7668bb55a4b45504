package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class NoteContentHolder_ViewBinder implements e_2<NoteContentHolder> {
  /**
   * Creates the binding that fills the holder's view fields from source.
   */
  @Override
  public Unbinder a(b_2 finder, NoteContentHolder target, Object source) {
    return new NoteContentHolder_ViewBinding<>(target, finder, source);
  }
}
