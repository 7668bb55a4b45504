/*
 * ButterKnife entry point that creates the ViewBinding for DetailsRepoNoteProductContentHolder,
 * which fills the holder's view fields from the given source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

public final class DetailsRepoNoteProductContentHolder_ViewBinder implements butterknife.internal.ViewBinder<DetailsRepoNoteProductContentHolder> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, DetailsRepoNoteProductContentHolder target,
      Object source) {
    return new DetailsRepoNoteProductContentHolder_ViewBinding<>(target, finder, source);
  }
}
