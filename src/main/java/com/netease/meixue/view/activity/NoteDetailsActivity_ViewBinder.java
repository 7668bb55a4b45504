/*
 * Adapts ButterKnife's ViewBinder contract to NoteDetailsActivity by returning a new
 * NoteDetailsActivity_ViewBinding as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteDetailsActivity_ViewBinder implements
    ViewBinder<NoteDetailsActivity> {
  @Override
  public Unbinder bind(Finder viewFinder, final NoteDetailsActivity target, Object source) {
    return new NoteDetailsActivity_ViewBinding<>(target, viewFinder, source);
  }
}
