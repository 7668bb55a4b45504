/*
 * Returns a new binding that fills a Note2EditProductHolder's views from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditProductHolder_ViewBinder implements ViewBinder<Note2EditProductHolder> {
  @Override
  public Unbinder bind(Finder finder, Note2EditProductHolder target, Object source) {
    return new Note2EditProductHolder_ViewBinding<>(target, finder, source);
  }
}
