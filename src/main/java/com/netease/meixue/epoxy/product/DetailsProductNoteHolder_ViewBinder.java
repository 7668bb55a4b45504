/*
 * Connects DetailsProductNoteHolder to its ButterKnife view binding by creating a
 * DetailsProductNoteHolder_ViewBinding for the given target and view source.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductNoteHolder_ViewBinder implements ViewBinder<DetailsProductNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductNoteHolder target, Object source) {
    return new DetailsProductNoteHolder_ViewBinding<>(target, finder, source);
  }
}
