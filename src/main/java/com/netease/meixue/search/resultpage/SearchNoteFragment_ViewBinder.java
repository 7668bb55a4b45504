/*
 * Butter Knife entry point for SearchNoteFragment: bind creates a SearchNoteFragment_ViewBinding
 * from finder, fragment and source and returns it as the Unbinder.
 */
package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchNoteFragment_ViewBinder implements ViewBinder<SearchNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchNoteFragment target, Object source) {
    return new SearchNoteFragment_ViewBinding<>(target, finder, source);
  }
}
