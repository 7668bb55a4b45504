/*
 * Implements the ButterKnife ViewBinder entry point for RecommendQuestionsHolder by creating the
 * binding object that finds its views and wires its click.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendQuestionsHolder_ViewBinder
  implements ViewBinder<RecommendQuestionsHolder>
{
  @Override
  public Unbinder bind(Finder finder, RecommendQuestionsHolder holder, Object source)
  {
    return new RecommendQuestionsHolder_ViewBinding<>(holder, finder, source);
  }
}
