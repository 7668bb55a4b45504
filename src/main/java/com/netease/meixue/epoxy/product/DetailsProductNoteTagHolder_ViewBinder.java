/*
 * Connects DetailsProductNoteTagHolder to its ButterKnife view binding by creating a
 * DetailsProductNoteTagHolder_ViewBinding for the given target and view source.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductNoteTagHolder_ViewBinder implements ViewBinder<DetailsProductNoteTagHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductNoteTagHolder target, Object source) {
    return new DetailsProductNoteTagHolder_ViewBinding<>(target, finder, source);
  }
}
