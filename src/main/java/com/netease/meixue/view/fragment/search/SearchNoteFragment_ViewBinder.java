/*
 * The ButterKnife entry point for SearchNoteFragment: each bind call creates a binding that
 * assigns its views at once.
 */
package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchNoteFragment_ViewBinder implements ViewBinder<SearchNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchNoteFragment target, Object source) {
    return new SearchNoteFragment_ViewBinding<>(target, finder, source);
  }
}
