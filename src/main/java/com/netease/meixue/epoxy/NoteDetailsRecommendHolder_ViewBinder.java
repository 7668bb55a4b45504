package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class NoteDetailsRecommendHolder_ViewBinder implements e_2<NoteDetailsRecommendHolder> {
  /**
   * Creates the binding that fills the holder's view fields from source.
   */
  @Override
  public Unbinder a(b_2 finder, NoteDetailsRecommendHolder target, Object source) {
    return new NoteDetailsRecommendHolder_ViewBinding<>(target, finder, source);
  }
}
