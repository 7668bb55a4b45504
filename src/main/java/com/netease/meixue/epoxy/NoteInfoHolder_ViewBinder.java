/*
 * Returns a new binding that fills a NoteInfoHolder's views from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteInfoHolder_ViewBinder implements ViewBinder<NoteInfoHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteInfoHolder target, Object source) {
    return new NoteInfoHolder_ViewBinding<>(target, finder, source);
  }
}
