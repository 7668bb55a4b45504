/*
 * bind produces a SearchHotTagsHolder_ViewBinding that fills the holder's grid RecyclerView at
 * once and serves as the Unbinder that clears it.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHotTagsHolder_ViewBinder implements ViewBinder<SearchHotTagsHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchHotTagsHolder target, Object source) {
    return new SearchHotTagsHolder_ViewBinding<>(target, finder, source);
  }
}
