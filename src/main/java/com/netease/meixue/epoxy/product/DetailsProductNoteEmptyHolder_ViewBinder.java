/*
 * Creates the binding that fills the title field of DetailsProductNoteEmptyHolder.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductNoteEmptyHolder_ViewBinder implements ViewBinder<DetailsProductNoteEmptyHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductNoteEmptyHolder target, Object source) {
    return new DetailsProductNoteEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
