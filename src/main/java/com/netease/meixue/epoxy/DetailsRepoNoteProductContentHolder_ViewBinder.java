package com.netease.meixue.epoxy;

import butterknife.Unbinder;

public final class DetailsRepoNoteProductContentHolder_ViewBinder implements butterknife.a.e_2<DetailsRepoNoteProductContentHolder> {
  @Override public Unbinder a(butterknife.a.b_2 finder, DetailsRepoNoteProductContentHolder target,
      Object source) {
    return new DetailsRepoNoteProductContentHolder_ViewBinding<>(target, finder, source);
  }
}
