/*
 * ButterKnife entry point that binds an ArticleCollectionFragment by building its
 * ArticleCollectionFragment_ViewBinding and returning it as the Unbinder.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleCollectionFragment_ViewBinder implements ViewBinder<ArticleCollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, final ArticleCollectionFragment target, Object source) {
    return new ArticleCollectionFragment_ViewBinding<>(target, finder, source);
  }
}
