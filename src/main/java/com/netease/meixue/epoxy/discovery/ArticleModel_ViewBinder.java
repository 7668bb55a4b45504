/*
 * Gives ButterKnife a factory for ArticleModel. Each bind call creates an
 * ArticleModel_ViewBinding, which fills the target's view fields and is returned as its Unbinder.
 */
package com.netease.meixue.epoxy.discovery;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleModel_ViewBinder implements ViewBinder<ArticleModel> {
  @Override public Unbinder bind(Finder finder, ArticleModel target,
      Object source) {
    return new ArticleModel_ViewBinding<>(target, finder, source);
  }
}
