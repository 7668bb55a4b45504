/*
 * Gives ButterKnife a new SearchNoteHolder_ViewBinding for the holder and source view, returned as
 * its Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchNoteHolder_ViewBinder implements ViewBinder<SearchNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchNoteHolder target, Object source) {
    return new SearchNoteHolder_ViewBinding<>(target, finder, source);
  }
}
