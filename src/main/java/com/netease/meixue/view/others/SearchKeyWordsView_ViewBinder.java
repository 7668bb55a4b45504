/*
 * Factory that ButterKnife calls to create SearchKeyWordsView_ViewBinding for a target view.
 */
package com.netease.meixue.view.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchKeyWordsView_ViewBinder implements ViewBinder<SearchKeyWordsView> {
  @Override
  public Unbinder bind(Finder finder, SearchKeyWordsView target, Object source) {
    return new SearchKeyWordsView_ViewBinding<>(target, finder, source);
  }
}
