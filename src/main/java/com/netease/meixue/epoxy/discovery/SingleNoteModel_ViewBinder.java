/*
 * Gives ButterKnife the binder for SingleNoteModel. Each bind creates a
 * SingleNoteModel_ViewBinding, which fills the fields and acts as the Unbinder.
 */
package com.netease.meixue.epoxy.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleNoteModel_ViewBinder implements ViewBinder<SingleNoteModel> {
  @Override public Unbinder bind(Finder finder, SingleNoteModel target,
      Object source) {
    return new SingleNoteModel_ViewBinding<>(target, finder, source);
  }
}
