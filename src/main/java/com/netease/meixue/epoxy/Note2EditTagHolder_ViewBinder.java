/*
 * Returns a new binding that fills a Note2EditTagHolder's title and delete views from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditTagHolder_ViewBinder implements ViewBinder<Note2EditTagHolder> {
  @Override
  public Unbinder bind(Finder finder, Note2EditTagHolder target, Object source) {
    return new Note2EditTagHolder_ViewBinding<>(target, finder, source);
  }
}
