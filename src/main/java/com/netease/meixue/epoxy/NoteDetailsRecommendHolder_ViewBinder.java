/*
 * Connects `NoteDetailsRecommendHolder` to its view binding by building a
 * `NoteDetailsRecommendHolder_ViewBinding` for each target it is given.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteDetailsRecommendHolder_ViewBinder implements ViewBinder<NoteDetailsRecommendHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteDetailsRecommendHolder target, Object source) {
    // The returned `Unbinder` is the object that later clears all fourteen fields set by this
    // call.
    return new NoteDetailsRecommendHolder_ViewBinding<>(target, finder, source);
  }
}
